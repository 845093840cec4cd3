package otp.resend

import android.app.Application
import app.push2.MoEngageManager
import app.settings.AuthDataSyncJob
import app.settings.FlutterUtilsImpl
import app.settings.OtpViewModel
import app.settings.ReleaseStageReporter
import app.settings.canResendOtpJob
import app.settings.verifyOtpCodeJob
import au.com.melnorel.flutterutils.IFlutterUtils
import au.com.valbetec.MyApplication
import au.com.valbetec.arch.auth.AuthenticationManager
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

/*
 * What NativeBridgePlugin's calls run (written from the plugin, which hands each the application): each
 * answers a Result the plugin replies with, or posts its answer to the EventCommunicator, whose events
 * the plugin's ResendResultForwarder hands to the pending call.
 */

/** The application the bridge's use cases run in. */
object AppInstance {
    fun getInstance(): Application = MyApplication.instance
}

object AppConst {
    const val METHOD_CALL_ERROR = "METHOD_CALL_ERROR"
}

/** The sendEvent call's arguments. */
data class SendOtpRequest(val argument: HashMap<String, Any>)

private val events get() = EventCommunicator.getInstance()
private fun otpViewModel(app: Application) = OtpViewModel(KoinJavaComponent.get(AuthenticationManager::class.java), app)

class HandleVerifyMobileOtpRequestUseCase(private val app: Application) {
    suspend operator fun invoke(request: SendOtpRequest): Result<Any?> =
        runCatching { events.postEvent(SendEvent(HashMap<Any, Any>(request.argument))); true }
}

class LaunchIntercomMessengerUseCase(private val app: Application) {
    suspend operator fun invoke(request: LaunchIntercomMessenger): Result<Any?> = runCatching { events.postEvent(request); true }
}

class HandleDismissScreenUseCase(private val app: Application) {
    suspend operator fun invoke(request: DismissScreen): Result<Any?> = runCatching { events.postEvent(request); true }
}

/** Sends the second factor's code (again): ResendMobileOtpSent answers. */
class HandleRequestOtpUseCase(private val app: Application) {
    suspend operator fun invoke(): Result<Any?> = runCatching { otpViewModel(app).canResendOtpJob(events) }
}

/** Asks for the notification permission through the engagement SDK, which syncs the permission state after. */
class HandleRequestNotificationPermissionUseCase(private val app: Application) {
    suspend operator fun invoke(): Result<Any?> =
        runCatching { KoinJavaComponent.get<MoEngageManager>(MoEngageManager::class.java).requestNotificationPermission(true); true }
}

/** Finishes the second-factor sign-in with the code: SendVerifyMobileOtpEvent answers. */
class HandleVerifyMobileOtpUseCase(private val app: Application) {
    suspend operator fun invoke(request: RequestVerifyMobileOtp): Result<Any?> =
        runCatching { otpViewModel(app).verifyOtpCodeJob(events, request) }
}

/** The signed-in user's details for the module: SendAuthDataEvent answers. */
class HandleGetAuthTokenUseCase(private val app: Application) {
    suspend operator fun invoke(): Result<Any?> = runCatching {
        AuthDataSyncJob(KoinJavaComponent.get<IFlutterUtils>(IFlutterUtils::class.java, named("bank_sync")) as FlutterUtilsImpl, events).sync()
    }
}

/** The app's release stage: SendFlavorDataEvent answers. */
class HandleGetFlavorUseCase(private val app: Application) {
    suspend operator fun invoke(): Result<Any?> = runCatching { ReleaseStageReporter(events).report(RefreshEvent.INSTANCE) }
}

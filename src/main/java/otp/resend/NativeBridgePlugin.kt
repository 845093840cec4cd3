/*
 * Routes calls from a native channel named "bp_native_bridge" to use-case classes. onSurveyShown
 * installs this object as that channel's call handler and starts collecting the shared event flow,
 * and onSurveyDismissed removes both. Every call runs in a coroutine of one scope. The
 * map-argument calls and the permission call reply on the spot, while the rest never touch result
 * and leave any answer to pendingResult.
 */
package otp.resend

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import app.bridge2.NativeBridge
import io.flutter.plugin.common.MethodChannel
import um.CrashSessionStore
import app.survey.listener.SurveyListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NativeBridgePlugin
    : SurveyListener,
        MethodCallHandler {
    // Reply handle of the most recent method call, overwritten by each call. It is public, so
    // anything holding this plugin, such as the forwarder given `this`, can reach it.
    @JvmField var pendingResult: MethodChannel.Result? = null
    // The supervisor job keeps one failing call from cancelling the others or the scope, and the
    // main dispatcher runs every reply on the main thread.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onSurveyShown(binding: CrashSessionStore) {
        NativeBridge(binding.binaryMessenger as BinaryMessenger, "bp_native_bridge").setMethodCallHandler(this)

        // Answers for calls that do not reply directly arrive through this flow
        val eventFlow = EventCommunicator.getInstance().eventFlow
        // The cast is unchecked. Each emitted Event goes to the forwarder, and the collection
        // lives in scope until its children are cancelled.
        @Suppress("UNCHECKED_CAST")
        eventFlow
            .onEach(ResendResultForwarder(this, null) as suspend (Event) -> Unit)
            .launchIn(scope)
    }

    override fun onSurveyDismissed(binding: CrashSessionStore) {
        pendingResult = null
        NativeBridge(binding.binaryMessenger as BinaryMessenger, "bp_native_bridge").setMethodCallHandler(null)
        // Stops the flow collection and every call still running, but leaves the scope usable for
        // a later onSurveyShown.
        scope.coroutineContext.cancelChildren()
    }

    @Suppress("DuplicatedCode", "UNCHECKED_CAST")
    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        // Stored before dispatch, so branches that never reply still leave a handle for a later
        // answer.
        pendingResult = result
        when (call.method) {
            "sendEvent" -> {
                scope.launch {
                    // An argument that is missing or not a map leaves invoke null, which falls
                    // through to success(null) rather than an error.
                    val invoke = (call.arguments as? HashMap<String, Any>)?.let {
                        val request = SendOtpRequest(it)
                        HandleVerifyMobileOtpRequestUseCase(AppInstance.getInstance()).invoke(request)
                    }
                    if (invoke?.isFailure == true) {
                        // A failure becomes a channel error whose message is the failed result's
                        // string form, with empty details.
                        result.error(AppConst.METHOD_CALL_ERROR, invoke.toString(), "")
                    } else {
                        result.success(invoke?.getOrNull())
                    }
                }
            }

            "launchIntercomMessenger" -> {
                scope.launch {
                    val invoke = (call.arguments as? HashMap<String, Any>)?.let {
                        val request = LaunchIntercomMessenger(it)
                        LaunchIntercomMessengerUseCase(AppInstance.getInstance()).invoke(request)
                    }
                    if (invoke?.isFailure == true) {
                        result.error(AppConst.METHOD_CALL_ERROR, invoke.toString(), "")
                    } else {
                        result.success(invoke?.getOrNull())
                    }
                }
            }

            "askNotificationPermission" -> {
                scope.launch {
                    // Takes no arguments, so invoke is never null here and only isFailure decides
                    // the reply.
                    val invoke = HandleRequestNotificationPermissionUseCase(AppInstance.getInstance()).invoke()
                    if (invoke.isFailure) {
                        result.error(AppConst.METHOD_CALL_ERROR, invoke.toString(), "")
                    } else {
                        result.success(invoke.getOrNull())
                    }
                }
            }

            "getAuthToken" -> {
                // This branch sends no reply itself; the same holds for getFlavor, resendMobileOTP
                // and verifyMobileOTP.
                scope.launch {
                    HandleGetAuthTokenUseCase(AppInstance.getInstance()).invoke()
                }
            }

            "getFlavor" -> {
                scope.launch {
                    HandleGetFlavorUseCase(AppInstance.getInstance()).invoke()
                }
            }

            "dismissScreen" -> {
                scope.launch {
                    val invoke = (call.arguments as? HashMap<String, Any>)?.let {
                        val request = DismissScreen(it)
                        HandleDismissScreenUseCase(AppInstance.getInstance()).invoke(request)
                    }
                    if (invoke?.isFailure == true) {
                        result.error(AppConst.METHOD_CALL_ERROR, invoke.toString(), "")
                    } else {
                        result.success(invoke?.getOrNull())
                    }
                }
            }

            "resendMobileOTP" -> {
                scope.launch {
                    HandleRequestOtpUseCase(AppInstance.getInstance()).invoke()
                }
            }

            "verifyMobileOTP" -> {
                // Expects a plain String code; any other argument type skips the use case
                // entirely.
                scope.launch {
                    (call.arguments as? String)?.let {
                        val request = RequestVerifyMobileOtp(it)
                        HandleVerifyMobileOtpUseCase(AppInstance.getInstance()).invoke(
                            request
                        )
                    }
                }
            }

            else -> result.notImplemented()
        }
    }
}

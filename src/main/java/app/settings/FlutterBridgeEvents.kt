package app.settings

import app.bridge2.o_2
import app.bridge2.p_2
import callbacks.BridgeErrorCallback
import com.google.gson.InstanceCreator
import datetime.Timestamp
import java.lang.reflect.Type
import fallbacks.NotImplementedAction
import flutterevents.FlutterEventBus
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs the actions given to it one at a time, in order; LoanDetailCallback also registers it as the
 * loan details' Timestamp adapter (it creates each Timestamp, whose fields Gson then fills).
 */
class PendingActionQueue : InstanceCreator<Timestamp> {
    private val mutex = Mutex()

    suspend fun enqueue(action: suspend () -> Unit) = mutex.withLock { action() }

    override fun createInstance(type: Type) = Timestamp()
}

// The Flutter module's events that FlutterUtilsImpl observes: each asks the Flutter side, over the
// bridge, for what it names.
private fun send(channel: p_2, method: String, argument: Any? = null) = FlutterUtilsImpl.postToBridge(
    channel, method, argument, { _: Any? -> }, BridgeErrorCallback.DEFAULT, NotImplementedAction(method, 0)
)

fun getInitalState(channel: p_2) = send(channel, "getInitialState")
fun setLoggedInFlag(channel: p_2) = send(channel, "setLoggedInFlag", true)
fun showGenericError(channel: p_2, bus: FlutterEventBus) = send(channel, "showGenericError")
fun navigateToRegistrationCreatePassword(channel: p_2) = send(channel, "navigateToRegistrationCreatePassword")
fun navigateToLoginOtp(channel: p_2) = send(channel, "navigateToLoginOtp")
fun navigateToLoginCreatePinCopy(channel: p_2) = send(channel, "navigateToLoginCreatePinCopy")
fun navigateToWithoutLoggingIn(channel: p_2, host: FlutterUtilsImpl) = send(channel, "navigateToWithoutLoggingIn")
fun FlutterUtilsImpl.navigateToLogin(bus: FlutterEventBus) = send(bridgeMethodChannel, "navigateToLogin")
fun navigateToRegistration(channel: p_2, bus: FlutterEventBus) = send(channel, "navigateToRegistration")
fun sendResetOtp(channel: p_2, bus: FlutterEventBus) = send(channel, "sendResetOtp")

/** The bridge's answer to updateEmailVerificationStatus: an error is only logged, the caller resumes. */
class PayToPromoGetStartedSuspend(private val continuation: Continuation<Unit>) : o_2 {
    override fun b(result: Any?) = continuation.resume(Unit)
    override fun c() = continuation.resumeWithException(NotImplementedError("updateEmailVerificationStatus not implemented"))
    override fun d(error: Any?, errorCode: String, errorMessage: String?) {
        BridgeErrorCallback.DEFAULT(errorCode, errorMessage, error)
        continuation.resume(Unit)
    }
}

/*
 * Decides where the logged-out screen goes once a passcode step completes. If the state's screen
 * is pin validation, only the hosting activity is finished. Otherwise the host's lazily provided
 * HomeActivityDestination intent gets the new-task and clear-top flags. The activity and the ones
 * below it in its task with the same affinity are then finished, and the home intent is started.
 * LoggedOutNavigationCollector adapts this to a suspend collector of untyped values.
 */
package app.loggedout.passcode

import android.content.Intent
import au.com.valbetec.loggedout.LoggedOutBinder
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.viewmodel.PinLockScreens
import pinlock.PinLockState
import kotlin.coroutines.Continuation

fun handleLoggedOutState(state: PinLockState, host: LoggedOutBinder) {
    // Compares identifiers rather than screen objects, so any screen that carries the validate
    // identifier takes this path.
    if (state.pinLockScreens.identifier == PinLockScreens.VALIDATE_PIN_CODE.identifier) {
        host.requireFragment().activity?.finish()
    } else {

        val deferredIntent = host.lazyDependency
        val intent =
            when (host.variant) {
                0 -> (deferredIntent.value as HomeActivityDestination).intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                else -> (deferredIntent.value as HomeActivityDestination).intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }

        // finishAffinity runs before startActivity; both go through activity?, so a fragment
        // detached from its activity does neither.
        host.requireFragment().activity?.finishAffinity()
        host.requireFragment().activity?.startActivity(intent)
    }
}

/** [handleLoggedOutState] as LoggedOutBinder launches it: the handler of each completed passcode state. */
class LoggedOutNavigationCollector(private val host: LoggedOutBinder, continuation: Continuation<*>?) : suspend (Any?) -> Unit {
    /**
     * Throws ClassCastException if anything other than a PinLockState is emitted.
     */
    override suspend fun invoke(state: Any?) = handleLoggedOutState(state as PinLockState, host)
}

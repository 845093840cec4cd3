/*
 * Filters or reshapes each emitted value according to an integer branch code, then passes what
 * survives to a delegate collector. Some branches consume one-shot flags held in ValueBox objects.
 * Others project a field from State, PinLockState or ErrorState, or pass only one event type, or
 * flatten nested flows into the same delegate. A branch paired with the wrong value type fails
 * with a ClassCastException from its cast.
 */
package au.com.valbetec.loggedout

import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel.State
import app.common.error.SessionExpiredEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.bank.linking.ValueBox
import pinlock.PinLockState
import otp.resend.ClearSessionEvent
import otp.resend.DismissScreen
import otp.resend.Event
import otp.resend.FlowResetEvent
import otp.resend.LaunchIntercomMessenger
import otp.resend.RefreshEvent
import otp.resend.RequestResendMobileOtpEvent
import otp.resend.RequestVerifyMobileOtp
import otp.resend.ResendMobileOtpSent
import otp.resend.SendAuthDataEvent
import otp.resend.SendEvent
import otp.resend.SendFlavorDataEvent
import otp.resend.SendVerifyMobileOtpEvent
import app.state.BaseState
import app.state.ErrorState

// Shared collector: [branch] selects the filter or mapping applied before forwarding to [delegate].
class LoggedOutStateCollector(val delegate: FlowCollector<Any?>, val branch: Int) : FlowCollector<Any?> {
    /**
     * Collects the whole source into the delegate and suspends until it completes; the cast only
     * widens the element type to match the delegate's Any? input.
     */
    suspend fun collectSource(source: Flow<*>) {
        @Suppress("UNCHECKED_CAST")
        (source as Flow<Any?>).collect(delegate)
    }

    /**
     * Exactly one branch runs for each value, and any code without its own case falls to the else
     * branch.
     */
    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                // The flag is consumed on read, so the value is forwarded at most once
                val box = value as ValueBox<*>
                val wasTrue = box.value == true
                box.value = null
                if (wasTrue) delegate.emit(value)
            }
            // The as? Any cast yields null for a null field, and let then skips the emit, so only
            // non-null values reach the delegate.
            1 -> ((value as State).isPhoneSetupComplete as? Any)?.let { delegate.emit(it) }
            // Unlike branches 1 and 4, this forwards the colour even when it is null.
            2 -> ((value as BaseState).let { (it as State).currentAdBackgroundColor }.let { it }).also { delegate.emit(it) }
            3 -> ((value as State).currentAdBackgroundColor).also { delegate.emit(it) }
            4 -> ((value as State).error.error as? Any)?.let { delegate.emit(it) }
            5 -> ((value as State).inputVerificationCode as? Any)?.let { delegate.emit(it) }
            6 -> ((value as State).error.error as? Any)?.let { delegate.emit(it) }
            7 -> {
                // Follows the consume-once rule of branch 0, but the box may be absent: a null box
                // counts as false, and the PinLockState is forwarded rather than the box.
                val box = (value as PinLockState).forgotPasscodeTapped
                val wasTrue = box?.value == true
                box?.value = null
                if (wasTrue) delegate.emit(value)
            }
            8 -> {
                // For example, a box holding true emits the state once and then holds null, so a
                // repeated state emits nothing.
                val box = (value as PinLockState).pincodeSetupCompletedOrVerified
                val wasTrue = box?.value == true
                box?.value = null
                if (wasTrue) delegate.emit(value)
            }
            // Branches 9 to 17 each pass only values of one event type and silently drop all
            // others.
            9 -> { if (value is ClearSessionEvent) delegate.emit(value) }
            10 -> { if (value is DismissScreen) delegate.emit(value) }
            11 -> { if (value is SendEvent) delegate.emit(value) }
            12 -> { if (value is LaunchIntercomMessenger) delegate.emit(value) }
            13 -> {
                if (value is FlowResetEvent) delegate.emit(value)
            }
            14 -> {
                if (value is RefreshEvent) delegate.emit(value)
            }
            15 -> { if (value is RequestVerifyMobileOtp) delegate.emit(value) }
            16 -> { if (value is RequestResendMobileOtpEvent) delegate.emit(value) }
            17 -> { if (value is SessionExpiredEvent) delegate.emit(value) }
            18 -> ((value as ErrorState).error.error as? Any)?.let { delegate.emit(it) }
            // A non-Boolean value throws here; true becomes a Unit signal and false is dropped.
            19 -> { if (value as Boolean) delegate.emit(Unit) }
            20 -> { if (value is Flow<*>) delegate.emit(value) }
            21 -> {
                // Only these four Event subtypes pass, and a value that is not an Event throws on
                // the cast.
                when (value as Event) {
                    is SendAuthDataEvent -> { delegate.emit(value) }
                    is SendFlavorDataEvent -> { delegate.emit(value) }
                    is ResendMobileOtpSent -> { delegate.emit(value) }
                    is SendVerifyMobileOtpEvent -> { delegate.emit(value) }
                    else -> {}
                }
            }
            22, 23, 24 -> TODO("branch $branch is in LoggedOutStateCollectorRoles")
            25 -> {
                // Suspends this emit until the inner flow completes, so later outer values wait
                // behind it.
                collectSource(value as Flow<*>)
            }
            else -> {
                // Forwards any value except null.
                if (value != null) delegate.emit(value)
            }
        }
    }
}

/*
 * Launches at most one one-shot navigation collection, chosen by variant, against the screen's
 * view model state. Variant 1 starts in onStart from the logged-out state's phone-setup flag.
 * Variants 0, 2 and 3 start in onViewCreated, and 2 and 3 read PinLockViewModel's forgot-passcode
 * and passcode-completed flags. Each pipeline deduplicates before consume reads and empties the
 * flag's box, so its handler runs once per true value. Other variants launch nothing.
 */
package au.com.valbetec.loggedout

import android.view.View
import androidx.fragment.app.Fragment
import app.bank.linking.ValueBox
import app.flow3.DeferredBinder
import app.flow3.ServiceLocatorLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.mapNotNull
import app.loggedout.passcode.ForgotPasscodeLauncher
import app.loggedout.passcode.LoggedOutNavigationCollector
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import pinlock.PinLockState
import pinlock.PinLockViewModel
import app.profile.delete.ViewStateReducer

class LoggedOutBinder(val variant: Int) : DeferredBinder() {
    /**
     * Maps variant to the index handed to ServiceLocatorLambda: variant 2 gives 3, and an unknown
     * variant such as 7 gives 1, the same as variant 0.
     */
    private val index: Int =
        when (variant) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 1
        }
    @JvmField
    val lazyDependency = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceLocatorLambda(this@LoggedOutBinder, index)
    )

    /** The screen the binder serves; the navigation lambdas start and finish its activity. */
    val activityHost: Fragment get() = requireFragment()

    /**
     * A one-shot flag: true once when it held true, and emptied either way (the merged flow
     * operators' branches 0, 7, 8 and 28, which these flows held; they are written here).
     */
    private fun consume(box: ValueBox<*>?): Boolean {
        // A null box, or a box holding anything but true, counts as false; the box is emptied in
        // every case, so a second read of the same box returns false.
        val wasTrue = box?.value == true
        box?.value = null
        return wasTrue
    }

    @Suppress("UNCHECKED_CAST")
    private fun handler(lambda: Any): suspend (Any?) -> Unit = lambda as suspend (Any?) -> Unit

    /**
     * Casts the view model, so variants 2 and 3 need a PinLockViewModel and fail with
     * ClassCastException otherwise.
     */
    @Suppress("UNCHECKED_CAST")
    private fun pinLockStates(): Flow<PinLockState> = (this.requireViewModel() as PinLockViewModel).stateFlow()

    override fun onStart() {
        when (this.variant) {
            1 -> {
                // The state's isPhoneSetupComplete is deduplicated before the one-shot check
                // reads it.
                this.launchInScope(
                    handler(PinLockNavigationLambda(this@LoggedOutBinder, null)),
                    this.requireViewModel().stateFlow()
                        .mapNotNull { (it as LoggedOutViewModel.State).isPhoneSetupComplete }
                        .distinctUntilChanged()
                        .filter { consume(it) })
                return
            }
            else -> {
                // Only variant 1 collects at start; the others launch from onViewCreated or not at
                // all.
                return
            }
        }
    }

    override fun onViewCreated(view: View) {
        when (this.variant) {
            0 -> {
                // The state must be a NavigationHost; its activityHost box is the one-shot flag
                // consumed here, and deduplication is keyed by loggedOutCardUnwrap rather than by
                // the box itself.
                this.launchInScope(
                    handler(HomeNavigationLambda(this@LoggedOutBinder, null)),
                    this.requireViewModel().stateFlow()
                        .distinctUntilChangedBy { ViewStateReducer.loggedOutCardUnwrap(it as NavigationHost) }
                        .filter { consume((it as NavigationHost).activityHost) })
                return
            }
            2 -> {
                this.launchInScope(
                    handler(ForgotPasscodeLauncher(this@LoggedOutBinder, null)),
                    pinLockStates()
                        .distinctUntilChangedBy { it.forgotPasscodeTapped }
                        .filter { consume(it.forgotPasscodeTapped) })
                return
            }
            3 -> {
                this.launchInScope(
                    handler(LoggedOutNavigationCollector(this@LoggedOutBinder, null)),
                    pinLockStates()
                        .distinctUntilChangedBy { it.pincodeSetupCompletedOrVerified }
                        .filter { consume(it.pincodeSetupCompletedOrVerified) })
                return
            }
            else -> {
                return
            }
        }
    }
}

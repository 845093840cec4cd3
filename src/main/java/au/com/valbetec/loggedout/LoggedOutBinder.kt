package au.com.valbetec.loggedout

import android.view.View
import au.com.valbetec.home.lending.eligibility.kyc.KycIndexedFlow
import app.flow3.DeferredBinder
import app.flow3.ServiceLocatorLambda
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.distinctUntilChangedBy
import app.loggedout.passcode.ForgotPasscodeLauncher
import app.loggedout.passcode.LoggedOutNavigationCollector
import app.loggedout.passcode.PreferenceReader
import pinlock.PinLockViewModel
import app.profile.delete.ViewStateReducer

/**
 * variant selects the flow this binder watches: 1 in onStart, and 0, 2 or 3 in onViewCreated.
 * Other values bind nothing.
 */
class LoggedOutBinder(val variant: Int) : DeferredBinder() {
    /**
     * Maps variants 0–3 to 1–4. Any other variant falls back to 1, the same as variant 0.
     */
    private val index: Int =
        when (variant) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            else -> 1
        }
    /**
     * Resolved once, under a lock, on first access.
     */
    private val lazyDependency = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceLocatorLambda(this@LoggedOutBinder, index)
    )

    override fun onStart() {
        when (this.variant) {
            1 -> {
                // The inner IndexedFlow(…, 1) output is deduplicated before the outer
                // IndexedFlow(…, 0) receives it.
                this.launchInScope(
                    PinLockNavigationLambda(this@LoggedOutBinder, null),
                    IndexedFlow(flow = IndexedFlow(flow = this.requireViewModel().stateFlow(), 1)
                        .distinctUntilChanged(), 0))
                return
            }
            else -> {
                return
            }
        }
    }

    override fun onViewCreated(view: View) {
        when (this.variant) {
            0 -> {
                this.launchInScope(
                    HomeNavigationLambda(this@LoggedOutBinder, null),
                    KycIndexedFlow(this.requireViewModel().stateFlow()
                        .distinctUntilChangedBy(ViewStateReducer.loggedOutCardUnwrap), 28))
                return
            }
            2 -> {
                this.launchInScope(
                    ForgotPasscodeLauncher(this@LoggedOutBinder, null),
                    IndexedFlow(flow = (this.requireViewModel() as PinLockViewModel).stateFlow()
                        .distinctUntilChangedBy(PreferenceReader.stateQSelector), 7))
                return
            }
            3 -> {
                this.launchInScope(
                    LoggedOutNavigationCollector(this@LoggedOutBinder, null),
                    IndexedFlow(flow = (this.requireViewModel() as PinLockViewModel).stateFlow()
                        .distinctUntilChangedBy(PreferenceReader.statePSelector), 8))
                return
            }
            else -> {
                return
            }
        }
    }
}

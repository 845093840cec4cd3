package e0

import adapters.DashboardAdapter
import android.view.GestureDetector
import app.lending.dashboard.AmountRepeatTouchListener
import app.lending.dashboard.DashboardGestureListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import app.databinding2.CardBaseBinding3
import app.databinding2.RefreshableListBinding
import app.lending.dashboard.CashOutLimitExplainerAction
import app.lending.dashboard.LimitImpactsSuspend
import app.lending.dashboard.RepayNowLambda
import app.lending.dashboard.DelayRepaymentSuspend
import app.lending.dashboard.InitiateCashOutSuspend
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.adapteritems.dashboard.CashOutControl
import viewevents.clicks

/**
 * The cash-out control row's taps on the dashboard (written from its caller): − and + step the
 * amount within the limits (repeatedly while held), counting the shown amount to the new one; the limit line opens its explainer,
 * and the "what impacts my limit" line (shown when no cash-out is possible) its web page; Cash out starts the cash-out
 * (the terms check, then the pre-checks of CashOutFlowJob); Repay now pays early, Delay checks that the next repayment may be delayed (DelayRepaymentSuspend).
 */
class CashOutControlBinder(
    private val fragment: LendingDashboardFragment,
    private val adapter: DashboardAdapter,
    private val listBinding: RefreshableListBinding,
    private val kind: Int,
) : (Any, Any) -> Unit {
    override fun invoke(binding: Any, item: Any) {
        val row = binding as CardBaseBinding3
        row.closeButton.setOnClickListener { fragment.decrementCashOut(row, adapter, true) }
        row.backButton.setOnClickListener { fragment.incrementCashOut(row, adapter, true) }
        // Held, − and + repeat their step until the press ends (DashboardGestureListener kinds 1 and 0, AmountRepeatTouchListener).
        val held = Ref.ObjectRef<Job?>()
        for ((button, kind) in listOf(row.closeButton to 1, row.backButton to 0)) {
            val gestures = GestureDetector(button.context, DashboardGestureListener(fragment, row, adapter, held, kind))
            button.setOnTouchListener(AmountRepeatTouchListener(gestures, listBinding, adapter, held))
        }
        val control = item as CashOutControl
        fragment.launchCollect(CashOutLimitExplainerAction(control, fragment, row), row.subtitleText.clicks())
        fragment.launchCollect(LimitImpactsSuspend(control, fragment, null), row.footerText.clicks())
        fragment.launchCollect(InitiateCashOutSuspend(fragment, null), row.primaryButton.clicks())
        fragment.launchCollect(RepayNowLambda(fragment), row.tertiaryButton.clicks())
        fragment.launchCollect(DelayRepaymentSuspend(fragment, null), row.secondaryButton.clicks())
    }
}

package e0

import adapters.DashboardAdapter
import app.databinding2.CardBaseBinding3
import app.databinding2.RefreshableListBinding
import au.com.valbetec.home.lending.LendingDashboardFragment

/**
 * The cash-out control row's taps on the dashboard (written from its caller): − and + step the
 * amount within the limits, counting the shown amount to the new one.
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
    }
}

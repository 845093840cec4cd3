/*
 * Reveals the summary list once the emitted box holds true. It hides the progress bar, shows the
 * list and submits the view model's summary adapter items to the fragment's adapter.
 */
package cashout2

import android.view.View
import app.bank.linking.ValueBox
import app.databinding2.CashOutSummaryBinding
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment

internal class CashOutSummaryStateCollector(
    private val binding: CashOutSummaryBinding,
    private val fragment: CashOutSummaryTRAFragment,
) {
    suspend operator fun invoke(it: ValueBox<Boolean>) {
        if (it.get() == true) {
            binding.apply {
                progressBar.visibility = View.GONE
                list.visibility = View.VISIBLE
            }
            (fragment.viewModel.state as CashOutViewModel.State).summaryAdapterItems?.run {
                fragment.adapter.submitList(this)
            }
        }
    }
}

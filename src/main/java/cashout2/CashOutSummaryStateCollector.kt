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
        // Only a consumed value of true acts; false or null leaves the loading view showing.
        if (it.consume() == true) {
            binding.apply {
                loadingIndicator.visibility = View.GONE
                contentContainer.visibility = View.VISIBLE
            }
            (fragment.viewModel2.state as CashOutViewModel.State).summaryAdapterItems?.run {
                fragment.adapter.submitList(this)
            }
        }
    }
}

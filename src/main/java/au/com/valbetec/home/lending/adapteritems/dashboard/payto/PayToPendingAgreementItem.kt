/*
 * Dashboard card item for a pending PayTo agreement. On bind it fills the subtitle, parses
 * resolutionDateTime into milliseconds and starts a PayToCountdownTimer that writes the minutes
 * into this card. The item owns the timer through its timer field. The timer cancels itself
 * through this owner when it finishes or when a view update fails.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import app.databinding2.CardSummaryBinding2
import items.LendingDashboardItem
import resources.StringResources
import dates.DateFormatter
import au.com.valbetec.R

class PayToPendingAgreementItem(val resolutionDateTime: String) : LendingDashboardItem() {

    override val id: Long = 1608637289L

    /**
     * Null until the first bind.
     */
    var timer: PayToCountdownTimer? = null

    override val layoutId: Int get() = R.layout.row_payto_agreement_pending_card

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        val binding = viewBinding as CardSummaryBinding2
        binding.subtitleText.text = StringResources.formatText(
            R.string.payto_agreement_pending_timer_cashout_description,
            StringResources.getString(R.string.payto_accept_agreement_that_left)
        )
        // The parsed millisecond value is passed unchanged as the timer's millisInFuture.
        val agreementExpiryMillis = DateFormatter.parseToMillis(resolutionDateTime)
        // Mode 0 ties this timer to the pending card. Each bind cancels the previous timer, then
        // creates and starts a new one.
        timer?.cancel()
        timer = PayToCountdownTimer(binding, this, agreementExpiryMillis, 0)
        timer?.start()
    }


}

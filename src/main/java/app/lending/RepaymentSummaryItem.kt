/*
 * Shows a repayment total as a formatted currency amount on the lending dashboard, coloured by
 * overdue status. HARDSHIP, WRITE_OFF and INDEBTED use the danger dark colour and every other
 * status the info dark colour. bind casts the binding to MaterialTextBaseBinding2, so any other
 * binding throws ClassCastException.
 */
package app.lending

import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import au.com.valbetec.R
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus
import au.com.valbetec.data.model.Currency
import adapters.BudgetViewHolder
import items.LendingDashboardItem
import app.databinding2.MaterialTextBaseBinding2

internal class RepaymentSummaryItem(
    val amount: Double,
    val overdueStatus: OverdueStatus
) : LendingDashboardItem() {

    override val layoutId: Int = R.layout.repayment_summary

    override val id: Long = -731086886

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        val binding = viewBinding as MaterialTextBaseBinding2
        with(binding) {
            when (overdueStatus) {
                OverdueStatus.HARDSHIP,
                OverdueStatus.WRITE_OFF,
                OverdueStatus.INDEBTED -> materialTextView.setTextColor(ContextCompat.getColor(root.context, R.color.system_danger_dark))
                else -> materialTextView.setTextColor(ContextCompat.getColor(root.context, R.color.system_info_dark))
            }
            materialTextView.text = Currency(amount).format()
        }
    }
}

/*
 * A dashboard header row that puts its title into the card header layout.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard

import au.com.valbetec.R
import app.databinding2.BaseActionRowBinding
import items.LendingDashboardItem
import adapters.BudgetViewHolder
import androidx.databinding.ViewDataBinding

data class LoanHistoryHeader(
    val title: CharSequence
) : LendingDashboardItem() {
    override val layoutId: Int = R.layout.row_card_header
    /**
     * A constant, so every LoanHistoryHeader instance reports the same id.
     */
    override val id: Long = -1153198137L

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        val b = binding as BaseActionRowBinding
        b.titleView.text = title
    }
}

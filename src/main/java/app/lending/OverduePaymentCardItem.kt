package app.lending

import au.com.valbetec.R
import app.budget.BudgetViewHolder
import app.dashboard.LendingDashboardItem
import app.databinding2.CardBinding

/**
 * All content comes from the layout, because bind sets nothing.
 */
internal class OverduePaymentCardItem : LendingDashboardItem<CardBinding>() {

    override val id: Long = 1688443624

    override val layoutId = R.layout.layout_overdue_payment_card

    override fun bind(binding: CardBinding, holder: BudgetViewHolder<CardBinding>) {
    }
}

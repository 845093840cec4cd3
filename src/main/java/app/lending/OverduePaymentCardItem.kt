/*
 * A lending dashboard item with a fixed id that supplies the overdue payment card layout; its bind
 * expects a CardBinding.
 */
package app.lending

import androidx.databinding.ViewDataBinding
import au.com.valbetec.R
import adapters.BudgetViewHolder
import items.LendingDashboardItem
import app.databinding2.CardBinding

internal class OverduePaymentCardItem : LendingDashboardItem() {

    override val id: Long = 1688443624

    override val layoutId = R.layout.layout_overdue_payment_card

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        val binding = viewBinding as CardBinding
    }
}

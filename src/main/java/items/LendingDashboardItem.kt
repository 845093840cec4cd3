package items

import adapters.BudgetViewHolder
import androidx.databinding.ViewDataBinding

/**
 * A row of the cash-out screens' lists (dashboard, cash-out summary, repayment options): its
 * stable id, the layout it is drawn with, and how it fills that layout's binding [B]. The rows
 * named it under several packages (`zb`, `app.dashboard`, `app.lending`, `listitems`,
 * `lendingadapter`, `app.lending.dashboard.item`); this is the one class they stand on.
 */
abstract class LendingDashboardItem<B : ViewDataBinding> {
    abstract val id: Long
    abstract val layoutId: Int
    abstract fun bind(binding: B, holder: BudgetViewHolder)
}

/*
 * Placeholder dashboard row that inflates the empty cash-out layout under a fixed id.
 */
package au.com.valbetec.home.lending.adapteritems.cashout

import au.com.valbetec.R
import app.databinding2.AbstractSingleViewBinding
import items.LendingDashboardItem
import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder

data class CashOutEmptyAdapterItem(val empty: String = "") : LendingDashboardItem() {

    override val id = -1059457339L
    override val layoutId = R.layout.row_cash_out_empty_item

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        // The cast throws if the binding is not an AbstractSingleViewBinding, and nothing is set
        // on the view.
        viewBinding as AbstractSingleViewBinding
    }
}

/*
 * Compact dashboard card showing the cash-out amount as its title, plus a loan-type label when
 * showTra is true.
 */
package au.com.valbetec.home.lending.adapteritems.cashout

import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.databinding2.CardBaseBinding2
import items.LendingDashboardItem
import resources.getText
import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder

data class CashOutSnippet(val amount: Currency, var showTra: Boolean) : LendingDashboardItem() {

    override val id = -205603296L
    override val layoutId = R.layout.row_cash_out_snippet

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        viewBinding as CardBaseBinding2

        // amountText is only written when showTra holds. Otherwise it keeps what the layout or an
        // earlier bind set, and since showTra is a var it can change after creation.
        if (showTra) {
            viewBinding.amountText.text = getText(R.string.label_loan_type_tra)
        }

        viewBinding.titleText.text = amount.format()
    }
}

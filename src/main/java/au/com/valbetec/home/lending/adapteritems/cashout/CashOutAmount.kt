package au.com.valbetec.home.lending.adapteritems.cashout

import androidx.core.view.isGone
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.databinding2.CardTextBinding
import dates.parseApiDate
import dates.DateFormatter
import items.LendingDashboardItem
import strings.getFormattedString
import strings.getPluralString
import strings.highlight
import time.daysUntil
import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import java.util.Date

data class CashOutAmount(
    val amount: Currency,
    val cashoutDate: String,
    val lastRepaymentDate: String,
) : LendingDashboardItem() {

    override val id = -384149771L
    override val layoutId = R.layout.row_cash_out_amount

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        viewBinding as CardTextBinding
        viewBinding.titleView.text = amount.format()
        // If lastRepaymentDate fails to parse, the label keeps whatever text an earlier bind left.
        parseApiDate(lastRepaymentDate)?.let { lastRepaymentDate ->
            val cashOutDateText = DateFormatter.formatDate(cashoutDate)
            // One more than daysUntil returns, so a result of 2 shows as 3 days.
            val days = lastRepaymentDate.daysUntil(Date()).toInt() + 1
            val daysText = getPluralString(R.plurals.in_days, days, days.toString())
                .toString().lowercase()
            val text = getFormattedString(
                R.string.message_cashout_commences,
                cashOutDateText,
                daysText,
            ).highlight(cashOutDateText)

            viewBinding.labelCommenceDate.run {
                this.text = text
                isGone = true
            }
        }
    }
}

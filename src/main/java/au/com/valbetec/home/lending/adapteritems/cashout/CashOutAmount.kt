/*
 * Dashboard row showing the cash-out amount as its title and, when the last repayment date parses,
 * a subtitle with the cash-out date and the days remaining.
 */
package au.com.valbetec.home.lending.adapteritems.cashout

import androidx.core.view.isGone
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.databinding2.CardTextBinding
import dates.DateFormatter
import items.LendingDashboardItem
import resources.StringResources
import text.highlight
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit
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
        // Only the first ten characters are parsed as yyyy-MM-dd, so any time part is dropped. A
        // parse failure skips the subtitle entirely.
        runCatching { SimpleDateFormat("yyyy-MM-dd").parse(lastRepaymentDate.take(10)) }.getOrNull()?.let { lastRepaymentDate ->
            val cashOutDateText = DateFormatter.formatDate(cashoutDate)
            // Whole days are truncated, then one is added: 36 hours ahead gives 1 + 1 = 2, and 10
            // hours in the past gives 0 + 1 = 1.
            val days = TimeUnit.MILLISECONDS.toDays(lastRepaymentDate.time - Date().time).toInt() + 1
            val daysText = StringResources.getQuantityText(R.plurals.in_days, days, days.toString())
                .toString().lowercase()
            // Only the formatted cash-out date is highlighted inside the message.
            val text = highlight(StringResources.getFormattedString(
                R.string.message_cashout_commences,
                cashOutDateText,
                daysText,
            ), cashOutDateText)

            viewBinding.subtitleView.run {
                this.text = text
                // Visibility is only ever set here, so a failed parse leaves the subtitle as the
                // layout or an earlier bind left it.
                isGone = false
            }
        }
    }
}

/*
 * Shows a list of TRA repayments as a total, an explanatory line with the refund date and masked
 * account, and up to four rows of amount, fee and date. bind hides all four row layouts, then
 * reveals and fills one row per repayment in list order.
 */
package app.lending

import androidx.databinding.ViewDataBinding
import androidx.core.view.isGone
import androidx.core.view.isVisible
import au.com.valbetec.R
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.model.Currency
import adapters.BudgetViewHolder
import items.LendingDashboardItem
import app.databinding2.DetailsBaseBinding
import dates.DateFormatter.format as formatDisplayDate
import strings.highlight
import resources.StringResources.getString as string

internal class TraRepaymentsItem(
    val repayments: List<ActivitiesItem>,
    val approximateTaxRefundDate: String,
    val maskedAccountNumber: String
) : LendingDashboardItem() {

    override val layoutId: Int = R.layout.tra_repayments

    override val id: Long = 1411676796

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        val binding = viewBinding as DetailsBaseBinding
        with(binding) {
            // The total sums every repayment amount; amounts of 50.0 and 25.5 show as 75.5.
            lastTextView.text = Currency(repayments.sumByDouble(ActivitiesItem::amount)).format()
            // The literal text "null" counts as no date, so the message gets an empty date and
            // nothing to highlight for it.
            val taxRefundDate = if (approximateTaxRefundDate == "null") "" else approximateTaxRefundDate
            firstTextView.text = string(
                R.string.tra_block_lower_text_all_unprocessed,
                taxRefundDate,
                maskedAccountNumber
            )
                .highlight(taxRefundDate)
                .highlight(maskedAccountNumber)

            val layouts = listOf(firstLayout, secondLayout, thirdLayout, fourthLayout)
            val amounts = listOf(secondTextView, thirdTextView, fourthTextView, fifthTextView)
            val fees = listOf(tenthTextView, eleventhTextView, twelfthTextView, thirteenthTextView)
            val dates = listOf(sixthTextView, seventhTextView, eighthTextView, ninthTextView)

            // Hiding every row first clears rows left visible by an earlier bind that had more
            // repayments.
            layouts.forEach {
                it.isGone = true
            }
            // repayments must hold at most four items: index i fills the i-th layout and its
            // amount, fee and date views, and a fifth item would throw IndexOutOfBoundsException.
            repayments.forEachIndexed { index, repaymentsItem ->
                layouts[index].isVisible = true
                amounts[index].text = Currency(repaymentsItem.amount).format()
                fees[index].text = string(R.string.label_repayment_fee, Currency(repaymentsItem.exactFee).format())
                dates[index].text = formatDisplayDate(repaymentsItem.repaymentDate)
            }
        }
    }
}

/*
 * Dashboard row for refund-based repayment that totals every installment's repayment amount and
 * fee in the toolbar. It explains when and to which masked account repayment is expected, and
 * lists the installments through InstallmentAdapter.
 */
package au.com.valbetec.home.lending.adapteritems.cashout

import adapters.InstallmentAdapter
import au.com.valbetec.R
import au.com.valbetec.data.lending.Installment
import au.com.valbetec.data.model.Currency
import app.databinding2.ListScreenBindingBase
import dates.DateFormatter
import items.LendingDashboardItem
import resources.StringResources.getFormattedText as getFormattedString
import strings.highlight
import androidx.databinding.ViewDataBinding
import adapters.BudgetViewHolder
import views.attachAdapter as bindAdapter

data class CashOutRepaymentTra(
    val approximateTaxRefundDate: String,
    val maskedNumber: String,
    val installments: List<Installment>,
) : LendingDashboardItem() {

    /**
     * The id equals the installment count, so two such rows with equally many installments share
     * an id.
     */
    override val id = installments.size.toLong()
    override val layoutId = R.layout.row_tra_repayment

    override fun bind(viewBinding: ViewDataBinding, holder: BudgetViewHolder) {
        viewBinding as ListScreenBindingBase

        // sumOf over an empty list yields zero, so no installments shows a zero total.
        viewBinding.toolbar.amountView.text = Currency(installments.sumOf { it.repaymentAmount }).format()
        val amountText = Currency(installments.sumOf { it.fee }).format()
        val refundDate = DateFormatter.formatDate(approximateTaxRefundDate)

        viewBinding.toolbar.feesView.text = getFormattedString(
            R.string.label_repayment_fee,
            amountText,
        )
        // getFormattedString here is the aliased getFormattedText. The refund date and the masked
        // number are each highlighted in the result.
        viewBinding.titleText.text = getFormattedString(
            R.string.tra_block_lower_text,
            refundDate,
            maskedNumber,
        ).highlight(refundDate).highlight(maskedNumber)

        // A new adapter is attached on every bind.
        viewBinding.recyclerView.bindAdapter(InstallmentAdapter(installments), null)
    }
}

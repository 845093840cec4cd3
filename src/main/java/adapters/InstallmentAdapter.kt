/*
 * Turns a fixed list of installments into rows that all share one layout. The row count is the
 * list's size, every row is inflated the same way, and binding copies the installment at the row's
 * position into the row's three text views.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.TransactionRowBinding2
import au.com.valbetec.R
import au.com.valbetec.data.lending.Installment
import au.com.valbetec.data.model.Currency
import dates.DateFormatter
import resources.StringResources

/**
 * The installments of the tax refund advance's repayment block (written from its caller,
 * CashOutRepaymentTra): one row each with the amount, the date and the fee.
 */
class InstallmentAdapter(private val installments: List<Installment>) : RecyclerView.Adapter<InstallmentAdapter.Row>() {

    class Row(val binding: TransactionRowBinding2) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = installments.size

    /**
     * The view type is ignored, so every row inflates row_tra_repayment_installment; passing false
     * leaves attaching the row to the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.row_tra_repayment_installment, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val installment = installments[position]
        holder.binding.titleText.text = Currency(installment.repaymentAmount).format()
        holder.binding.subtitleText.text = DateFormatter.formatDate(installment.repaymentDate)
        // The fee is formatted as currency first, then passed to the label_repayment_fee string as
        // its format argument.
        holder.binding.descriptionText.text = StringResources.getFormattedText(R.string.label_repayment_fee, Currency(installment.fee).format())
    }
}

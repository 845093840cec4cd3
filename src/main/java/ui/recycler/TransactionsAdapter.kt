/*
 * Shows transactions as rows of one type. Each row has a description, a date, an amount colored by
 * setAmountColored and an optional category icon. Stable ids are turned on, but each id is the
 * row's position, so an id follows the position rather than the transaction. Tapping a row passes
 * its transaction to the listener's onTransactionCategoryClick.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.data.categories.TransactionsItem
import au.com.valbetec.utils.enums.SpendingsCellType
import app.enums.lookup.TransactionCategoryIcons
import app.databinding2.SpendingRowBinding
import dates.DateFormatter
import app.settings.TextViewHelpers.capitalizeWords
import app.settings.TextViewHelpers.setAmountColored
import app.insights.CategoryClickListener
import androidx.databinding.DataBindingUtil
import java.util.Locale

class TransactionsAdapter(
    val dataSource: List<TransactionsItem>,
    val itemClickListener: CategoryClickListener,
    val showIcons: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val hidden = false

    init {
        // This runs in init, before any RecyclerView can observe the adapter, because RecyclerView
        // rejects changes to stable ids once observers are registered.
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return dataSource.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the end of the list are skipped, and the holder is left as it was.
        if (dataSource.size > position) {
            val item = dataSource[position]
            // Holders of any other type are left untouched, including their click listener.
            if (holder is SpendingRowViewHolder) {
                holder.binding.run {
                    if (hidden) {
                        descriptionView.visibility = View.GONE
                        dateView.visibility = View.GONE
                        amountView.visibility = View.GONE
                        iconView.visibility = View.GONE
                    } else {
                        descriptionView.text =
                            item.description.lowercase(Locale.getDefault()).capitalizeWords()
                        dateView.text = DateFormatter.format(item.date)
                        amountView.setAmountColored(item.amount)
                        // Visibility is reset on every bind, so a recycled row cannot keep a
                        // visible icon when showIcons is false. The image is loaded only when the
                        // icon is shown.
                        iconView.visibility = if (showIcons) View.VISIBLE else View.GONE
                        if (showIcons) {
                            iconView.setImageResource(TransactionCategoryIcons.iconResFor(item.categoryCode))
                        }
                    }
                }
                holder.itemView.setOnClickListener {
                    itemClickListener.onTransactionCategoryClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: SpendingRowBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.layout_spending_row_item, parent, false
        )
        return SpendingRowViewHolder(binding)
    }
    override fun getItemViewType(position: Int): Int {
        return SpendingsCellType.TRANSACTION.ordinal
    }
    override fun getItemId(position: Int): Long {
        // Ids are unique per row but tied to position, so a transaction that moves in the list is
        // reported under a different id.
        return position.toLong()
    }
}

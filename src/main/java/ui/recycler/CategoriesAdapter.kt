/*
 * Shows one row per category, with its title, its absolute amount formatted as currency, a
 * progress bar for its share of the total and a category icon. onCreateViewHolder inflates the row
 * layout and wraps it in an ItemViewHolder. onBindViewHolder casts every holder back to that type,
 * so this adapter must only receive holders it created. A tap copies the adapter's isSelected
 * value onto the tapped item and then passes the item to the listener.
 */
package ui.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import au.com.valbetec.data.dashboard.CategoriesItem
import app.enums.lookup.TransactionCategoryIcons
import currency.CurrencyFormatter
import app.databinding2.LoadingStateBinding
import app.insights.CategoryClickListener
import monthlychart.ItemViewHolder
import androidx.databinding.DataBindingUtil
import kotlin.math.abs

class CategoriesAdapter(
    val itemClickListener: CategoryClickListener, val isSelected: Boolean?,
    val categories: List<CategoriesItem>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val hidden = false
    override fun getItemCount(): Int {
        return categories.size
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).run {
            val item = categories[position]
            if (hidden) {
                binding.image.visibility = View.GONE
                binding.primaryText.visibility = View.GONE
                binding.secondaryText.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            } else {
                binding.primaryText.text = item.categoryTitle
                binding.secondaryText.text =
                    CurrencyFormatter.format(abs(item.categoryAmount))
                // The amount is multiplied by 100 before the division, so the result is a
                // percentage. For example, 25 of a 200 total gives a progress of 12.
                binding.progressBar.progress = (((item.categoryAmount * 100) / item.totalAmount).toInt())
                binding.image.setImageResource(TransactionCategoryIcons.iconResFor(item.categoryCode))
            }
            itemView.setOnClickListener {
                // The flag is written onto the item only when the row is tapped, so the listener
                // sees this adapter's isSelected value, which may be null.
                item.isSelected = isSelected
                itemClickListener.onCategoryClick(item)
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: LoadingStateBinding = DataBindingUtil.inflate(
            LayoutInflater.from(
                parent.context
            ), R.layout.layout_stats_category_row_item, parent, false
        )
        return ItemViewHolder(binding)
    }
}

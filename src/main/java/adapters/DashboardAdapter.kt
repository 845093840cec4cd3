package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.budget.UniqueDescriptiveID

/**
 * A list of rows that each name their own layout: the view type is the row's layout, the binding
 * comes from the data-binding mapper, and the row binds itself.
 */
class DashboardAdapter : RecyclerView.Adapter<BudgetViewHolder>() {

    var items: List<UniqueDescriptiveID> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun submitList(list: List<UniqueDescriptiveID>) {
        items = list
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].layoutId

    override fun getItemId(position: Int): Long = items[position].id

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetViewHolder =
        BudgetViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false)
        )

    override fun onBindViewHolder(holder: BudgetViewHolder, position: Int) {
        items[position].bind(holder.binding, holder)
    }
}

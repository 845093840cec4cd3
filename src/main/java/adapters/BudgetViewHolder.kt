package adapters

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.budget.UniqueDescriptiveID

/** Holds one row's binding; container is the row's root view. */
class BudgetViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    val container: View get() = binding.root

    /** The list the row sits in (the row itself before it is attached; the repayment cards size themselves by it). */
    val parent: View get() = itemView.parent as? View ?: itemView

    /** The list this holder was last bound in, and the row it showed (null before its first bind). */
    var adapter: DashboardAdapter? = null
    var budgetItem: UniqueDescriptiveID? = null

    /** The row heading the list this holder is in (the repayment cards take their fixed width with one); none unless set. */
    var header: UniqueDescriptiveID? = null

    fun getItem(): UniqueDescriptiveID? = budgetItem

    /** The row at [position] of the list, or null outside it (the lending rows look at their neighbours). */
    fun getItemAt(position: Int): UniqueDescriptiveID? = adapter?.items?.getOrNull(position)
    fun getItemAtPosition(position: Int) = getItemAt(position)
    fun peek(position: Int) = getItemAt(position)
    fun peekNext() = getItemAt(bindingAdapterPosition + 1)
}

package app.budget

import adapters.BudgetViewHolder
import androidx.databinding.ViewDataBinding

/**
 * A row of a DashboardAdapter list: its stable id, the layout it is drawn with, and how it fills
 * that layout's binding.
 */
interface UniqueDescriptiveID {
    val id: Long
    val layoutId: Int
    fun bind(binding: ViewDataBinding, holder: BudgetViewHolder)
}

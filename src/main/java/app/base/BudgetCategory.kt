package app.base

import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.databinding2.SwitchRowBinding
import app.adapter.BudgetItem
import app.adapter.BudgetViewHolder
import androidx.databinding.ViewDataBinding

/**
 * Class representing a budget category item
 *
 * @param budgetId The budget id
 * @param categoryTitle The budget category title
 * @param categoryImage The budget category image
 * @param estimatedBudget The budget amount for this category
 * @property isHide - When true the category toggle is shown unchecked
 * @property toggleState - Callback invoked with the binding and the toggle's checked state
 */
class BudgetCategory(
    val budgetId: Int,
    private val categoryTitle: String,
    private val categoryImage: Int,
    private val estimatedBudget: Double,
    private val isHide: Boolean,
    val toggleState: Function2<Any?, Any?, Any?>
) : BudgetItem {
    /**
     * Every instance has this same fixed id, so equals and hashCode compare all constructor fields
     * instead.
     */
    override val id: Long = 1542298808

    override val layoutId = R.layout.row_category_budgeting


    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        val categoryBinding = (binding as SwitchRowBinding).apply {
            // The toggle is checked only when the budget is non-zero and the category is not
            // hidden. For example, 0.0 with isHide false shows unchecked.
            toggle.isChecked = !(estimatedBudget == 0.toDouble() || isHide)
            subtitleText.text = categoryTitle
            logoView.setImageResource(categoryImage)
            titleText.text = Currency(estimatedBudget).format()
        }
        // Runs on every bind, after the views are set, so the callback receives the toggle state
        // just computed.
        toggleState.invoke(categoryBinding, categoryBinding.toggle.isChecked)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BudgetCategory) return false
        if (budgetId != other.budgetId) return false
        if (categoryTitle != other.categoryTitle) return false
        if (categoryImage != other.categoryImage) return false
        // compareTo keeps this consistent with Double.hashCode: NaN equals NaN, but 0.0 and -0.0
        // differ.
        if (estimatedBudget.compareTo(other.estimatedBudget) != 0) return false
        if (isHide != other.isHide) return false
        // Items that differ only in their callback are not equal.
        if (toggleState != other.toggleState) return false
        return true
    }

    override fun hashCode(): Int {
        var result = budgetId
        result = 31 * result + categoryTitle.hashCode()
        result = 31 * result + categoryImage
        result = 31 * result + estimatedBudget.hashCode()
        result = 31 * result + if (isHide) 1 else 0
        result = 31 * result + toggleState.hashCode()
        return result
    }

    override fun toString(): String {
        return "BudgetCategory(budgetId=$budgetId, categoryTitle=$categoryTitle, categoryImage=$categoryImage, " +
            "estimatedBudget=$estimatedBudget, isHide=$isHide, toggleState=$toggleState)"
    }
}

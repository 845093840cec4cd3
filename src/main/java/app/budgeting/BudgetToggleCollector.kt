/*
 * Applies a category row's show/hide toggle: it marks the matching budget item hidden or shown in
 * the view model and enables or dims the row's arrow controls.
 */
package app.budgeting

import app.base.BudgetCategory
import app.databinding2.SwitchRowBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment
import au.com.valbetec.tracking.ActionNames

data class BudgetToggleCollector(
    private val binding: SwitchRowBinding,
    private val f: BudgetCategorySetupFragment,
    private val itemKey: BudgetCategory
) : suspend (Pair<Boolean, Boolean>) -> Unit {
    override suspend fun invoke(value: Pair<Boolean, Boolean>) {
        // The pair holds the previous state and then the new checked state; tracking fires only
        // when the previous state is false.
        val (previousState, isChecked) = value
        // If no item has this budget id, nothing is tracked or changed.
        f.viewModel2.findBudgetItem(itemKey.budgetId)?.let { budgetItem ->
            if (!previousState)
                f.trackEvent(TrackingElement.Event(EventIdentifier.ToggleChanged(ActionNames.CATEGORY, isChecked)))
            f.viewModel2.updateBudgetItem(budgetItem.copy(isHide = !isChecked))
            BudgetViewModel.setArrowButtonsEnabled(binding, isChecked)
        }
    }
}

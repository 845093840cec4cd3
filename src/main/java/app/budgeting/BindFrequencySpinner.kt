/*
 * Keeps the budget setup screen in step with a budget state: it reports the chosen frequency to
 * tracking, checks the matching frequency button and rebuilds the start-date spinner. The
 * frequency comes from the state passed in. The date list and selected start date are read from
 * the fragment's view model state at call time, so both must already be set there before this
 * runs.
 */
package app.budgeting

import android.widget.ArrayAdapter
import app.databinding2.BudgetSetupBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.budget.BudgetResponse.RecurringFrequencyType
import au.com.valbetec.home.budgeting.BudgetSetupFragment
import au.com.valbetec.tracking.ActionNames

data class BindFrequencySpinner(
    private val f: BudgetSetupFragment,
    private val binding: BudgetSetupBinding
) : suspend (BudgetState) -> Unit {
    override suspend fun invoke(state: BudgetState) {
        // Tracking fires on every invocation, not only on taps, and any frequency outside the
        // three known ones is reported as weekly.
        f.trackEvent(
            TrackingElement.Event(
                EventIdentifier.ButtonTapped(
                    when (state.budgetFrequency) {
                        RecurringFrequencyType.MONTHLY -> ActionNames.MONTHLY
                        RecurringFrequencyType.FORTNIGHTLY -> ActionNames.FORTNIGHTLY
                        RecurringFrequencyType.WEEKLY -> ActionNames.WEEKLY
                        else -> ActionNames.WEEKLY
                    }
                )
            )
        )
        val updatedState = f.viewModel2.state
        when (state.budgetFrequency) {
            RecurringFrequencyType.WEEKLY -> binding.weekly.isChecked = true
            RecurringFrequencyType.FORTNIGHTLY -> binding.fortnightly.isChecked = true
            RecurringFrequencyType.MONTHLY -> binding.monthly.isChecked = true
            else -> binding.weekly.isChecked = true
        }
        val datesList = updatedState.budgetDatesList
        val adapter = ArrayAdapter(
            f.requireContext(),
            android.R.layout.simple_spinner_item,
            datesList
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner = binding.spinner
        spinner.adapter = adapter
        val index = datesList.indexOf(updatedState.selectedStartDate)
        // indexOf gives -1 when the stored start date is not in the list, so the first date is
        // selected instead.
        spinner.setSelection(if (index == -1) 0 else index)
    }
}

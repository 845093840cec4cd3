/*
 * Lets the user pick a budget period and start date, then moves on with the Next button.
 * onBindState renders state changes: the highlighted end date and the spinner's selected start
 * date. Binding reloads the setup, feeds radio checks to FrequencySelected, rebuilds the spinner
 * adapter whenever the date list changes, and turns spinner positions back into dates for
 * SelectedDateHandler.
 */
package au.com.valbetec.home.budgeting

import android.widget.ArrayAdapter
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.budgeting.BindFrequencySpinner
import app.budgeting.BudgetState
import app.budgeting.FrequencySelectorGetter
import app.budgeting.BudgetViewModel
import app.budgeting.BudgetSetupReload
import app.budgeting.FrequencySelected
import app.budgeting.SelectedDateHandler
import app.budgeting.BudgetSetupNextClick
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.databinding2.BudgetSetupBinding
import viewevents.clicks
import kotlinx.coroutines.flow.distinctUntilChangedBy
import reactivecircus.flowbinding.android.widget.itemSelections
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import resources.StringResources
import text.highlight
import reactivecircus.flowbinding.android.widget.checkedChanges

class BudgetSetupFragment : BaseScreenFragment<BudgetSetupBinding, BudgetViewModel, BudgetState>() {
    override val components: List<DeferredBinder> = listOf(ViewTargetBinder({ }))
    override val layoutId = R.layout.fragment_budget_setup
    /**
     * Uses the same nav_budget_setup graph scope as the category screen, so both share one
     * BudgetViewModel.
     */
    override val viewModel by viewModelLazy<BudgetViewModel>(R.id.nav_budget_setup)
    override val currentScreen = Screens.BUDGETING_SETUP_FREQUENCY
    override fun onBindState(binding: BudgetSetupBinding, state: BudgetState) {
        super.onBindState(binding, state)
        // A null end date leaves endsText as it was last set; highlight marks the date inside the
        // formatted title.
        state.endDate?.also { endDate ->
            val endsText = highlight(
                StringResources.formatString(
                    R.string.title_smart_budgeting_ends,
                    endDate
                ), endDate
            )
            binding.endsText.text = endsText
        }
        state.selectedStartDate?.also { selectedDate ->
            val index = state.budgetDatesList.indexOf(selectedDate)
            binding.spinner.setSelection(if (index == -1) DEFAULT_SELECTION else index)
        }
    }

    override fun onBindingCreated(binding: BudgetSetupBinding) {
        with(binding) {
            launchInScope(BudgetSetupReload(this@BudgetSetupFragment, null))
            launchCollect(FrequencySelected(this@BudgetSetupFragment, null), radioGroupBudget.checkedChanges())
            // Each period the state takes (the saved budget's, then the one picked) is tracked, its
            // radio checked and its start dates put in the spinner.
            launchCollect(BindFrequencySpinner(this@BudgetSetupFragment, binding), viewModel.stateFlow().distinctUntilChangedBy(FrequencySelectorGetter))
            // The adapter is replaced only when budgetDatesList differs by equality, so other
            // state changes keep the current adapter and selection.
            collectFlow(
                { budgetState ->
                    spinner.adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        budgetState.budgetDatesList
                    )
                },
                viewModel.stateFlow().distinctUntilChangedBy { it.budgetDatesList }
            )
            // The position is an index into budgetDatesList, the list the adapter was built from.
            // The spinner's own first selection is skipped; a chosen date sets the start and end dates.
            launchCollect(SelectedDateHandler(this@BudgetSetupFragment), spinner.itemSelections().drop(1).map { viewModel.state.budgetDatesList[it] })
            launchCollect(BudgetSetupNextClick(this@BudgetSetupFragment, null), buttonNext.clicks())
        }
    }

    companion object {
        /**
         * Index used when the selected start date is not in budgetDatesList.
         */
        private const val DEFAULT_SELECTION = 0
    }
}

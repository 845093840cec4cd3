package au.com.valbetec.home.budgeting

import android.widget.ArrayAdapter
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.budgeting.BudgetState
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.databinding2.BudgetSetupBinding
import extensions.clicks
import kotlinx.coroutines.flow.distinctUntilChangedBy
import selection.onItemSelectedChanged
import text.getStringFormatted
import text.toSpannable
import widgets.checkedChanges

class BudgetSetupFragment : BaseScreenFragment<BudgetSetupBinding, BudgetViewModel, BudgetState>() {
    override val components: List<DeferredBinder> = listOf(ViewTargetBinder({ }))
    override val layoutId = R.layout.fragment_budget_setup
    override val viewModel by viewModel<BudgetViewModel>()
    override val currentScreen = Screens.BUDGETING_SETUP_FREQUENCY
    override fun onBindState(binding: BudgetSetupBinding, state: BudgetState) {
        super.onBindState(binding, state)
        // A null endDate leaves the previous text in place.
        state.endDate?.also { endDate ->
            val endsText = toSpannable(
                getStringFormatted(
                    R.string.title_smart_budgeting_ends,
                    endDate
                ), endDate
            )
            binding.endsText.text = endsText
        }
        // A date missing from the list falls back to the first entry. With the list [A, B] and C
        // selected, the index is -1, so the spinner selects 0. A null selection leaves the spinner
        // unchanged.
        state.selectedStartDate?.also { selectedDate ->
            val index = state.budgetDatesList.indexOf(selectedDate)
            binding.spinner.setSelection(if (index == -1) DEFAULT_SELECTION else index)
        }
    }

    override fun onBindingCreated(binding: BudgetSetupBinding) {
        with(binding) {
            launch { viewModel.reloadBudgetSetup() }
            collect({ checkedId -> viewModel.onFrequencySelected(checkedId) }, radioGroupBudget.checkedChanges(true))
            // The adapter is rebuilt only when budgetDatesList changes, so unrelated state updates
            // do not reset the spinner.
            collectFlow(
                { budgetState ->
                    spinner.adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_spinner_dropdown_item,
                        budgetState.budgetDatesList
                    )
                },
                viewModel.state.distinctUntilChangedBy { it.budgetDatesList }
            )
            // The position is an index into budgetDatesList, the list the adapter was built from.
            collect({ position -> viewModel.onStartDateSelected(position) }, spinner.onItemSelectedChanged())
            collect({ viewModel.onNextClicked() }, buttonNext.clicks())
        }
    }

    companion object {
        private const val DEFAULT_SELECTION = 0
    }
}

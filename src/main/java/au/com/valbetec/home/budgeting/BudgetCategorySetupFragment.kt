package au.com.valbetec.home.budgeting

import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.model.Currency
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.budgeting.BudgetState
import app.base.BudgetCategory
import app.flow3.DeferredBinder
import app.databinding2.ButtonRecyclerBinding
import app.databinding2.SwitchRowBinding
import decoration.SpacingDecoration
import extensions.clicks
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import recycler.bindTo
import res.getDimension
import screen.CloseButtonBuilder

class BudgetCategorySetupFragment : BaseScreenFragment<ButtonRecyclerBinding, BudgetViewModel, BudgetState>() {
    override val components: List<DeferredBinder> = listOf(CloseButtonBuilder({ }))
    override val layoutId = R.layout.fragment_budget_categories_setup
    override val viewModel by viewModel<BudgetViewModel>()
    override val currentScreen = Screens.BUDGETING_SETUP_CATEGORY
    private val adapter = DashboardAdapter()
    private var collectJob: Job? = null
    private var refreshJob: Job? = null

    override fun onBindingCreated(binding: ButtonRecyclerBinding) {
        with(binding) {
            list.bindTo(adapter, null)
            val context = binding.root.context
            val horizontalSpace = getDimension(R.dimen.unit_1x, context)
            list.i(SpacingDecoration(horizontalSpace, false))
            launch { viewModel.loadBudgetCategories() }
            // filter keeps only true, so back navigation fires only when setup is reported
            // complete, and on each such emission.
            collectFlow(
                { viewModel.onCategorySetupBackNavigation() },
                viewModel.state.map { it.isCategorySetupComplete }.filter { it }
            )
            collectFlow(
                { categories -> adapter.submitList(categories) },
                viewModel.state.map { it.budgetCategories }
            )
            // Listeners are rebound with the row's current item. Each tap looks the budget up
            // again by budgetId, not by the bound object.
            adapter.handler<BudgetCategory> { vdb: SwitchRowBinding, item: BudgetCategory ->
                vdb.buttonDecrement.setOnClickListener { onDecrementTapped(vdb, item) }
                vdb.buttonIncrement.setOnClickListener { onIncrementTapped(vdb, item) }
            }
            collect({ viewModel.confirmBudget() }, buttonConfirmBudget.clicks())
        }
    }

    override fun onPause() {
        super.onPause()
        collectJob?.cancel()
        collectJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    fun onDecrementTapped(
        vdb: SwitchRowBinding,
        budgetCategory: BudgetCategory
    ) {
        // The tap is tracked before the lookup, so it is logged even when no matching budget item
        // exists. In that case nothing else changes.
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.DECREMENT)))
        val item = viewModel.findBudgetItem(budgetCategory.budgetId)
        if(item != null) {
            val amount = viewModel.adjustBudgetAmount(item, false)
            // The row text is set straight from the adjusted amount, without waiting for a new
            // state emission.
            vdb.switchText.text = Currency(amount.estimatedBudget).formattedAbbreviated()
        }
    }

    fun onIncrementTapped(
        vdb: SwitchRowBinding,
        budgetCategory: BudgetCategory
    ) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INCREMENT)))
        val item = viewModel.findBudgetItem(budgetCategory.budgetId)
        if(item != null) {
            val amount = viewModel.adjustBudgetAmount(item, true)
            vdb.switchText.text = Currency(amount.estimatedBudget).formattedAbbreviated()
        }
    }
}

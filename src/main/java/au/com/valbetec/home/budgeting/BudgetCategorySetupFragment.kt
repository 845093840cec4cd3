/*
 * Lets the user choose which budget categories to keep and adjust each category's amount before
 * confirming. Binding loads the categories and then collects the view-model state: each category
 * list redraws the adapter, and a submitted budget navigates back. Every bound row sends taps and
 * held presses on its arrows to adjustBudgetAmount, writes the formatted new amount into the row's
 * title, and collects its toggle. Pausing cancels and clears the two held jobs.
 */
package au.com.valbetec.home.budgeting

import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.model.Currency
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.budgeting.BudgetGestureListener
import app.budgeting.BudgetState
import app.budgeting.BudgetToggleCollector
import app.budgeting.TouchRepeatListener
import app.binding.CheckedChangeBinder
import app.binding.CheckedPairEmitter
import android.view.GestureDetector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import app.budgeting.BudgetViewModel
import app.budgeting.CategoryListUpdate
import app.budgeting.CategorySetupBackNavigation
import app.budgeting.ConfirmBudgetClick
import app.budgeting.LoadBudgetCategories
import app.base.BudgetCategory
import app.flow3.DeferredBinder
import app.databinding2.ButtonRecyclerBinding
import app.databinding2.SwitchRowBinding
import app.dispatch.SpacingDecoration
import viewevents.clicks
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import views.attachAdapter
import app.theme.dimenPx
import screen.CloseButtonBuilder

class BudgetCategorySetupFragment : BaseScreenFragment<ButtonRecyclerBinding, BudgetViewModel, BudgetState>() {
    /**
     * The close button's callback is empty, so it does nothing beyond what CloseButtonBuilder
     * itself does.
     */
    override val components: List<DeferredBinder> = listOf(CloseButtonBuilder({ }))
    override val layoutId = R.layout.fragment_budget_categories_setup
    /**
     * Scoped to the nav_budget_setup graph, so this screen shares its BudgetViewModel and state
     * with the frequency screen in the same graph.
     */
    override val viewModel by viewModelLazy<BudgetViewModel>(R.id.nav_budget_setup)
    override val currentScreen = Screens.BUDGETING_SETUP_CATEGORY
    @JvmField
    val adapter = DashboardAdapter()
    // The repeating +/- steps of a held arrow (BudgetGestureListener, TouchRepeatListener).
    var collectJob: Job? = null
    /**
     * Both jobs are cancelled and nulled in onPause, so a null value means nothing is running.
     */
    var refreshJob: Job? = null

    override fun onBindingCreated(binding: ButtonRecyclerBinding) {
        with(binding) {
            statesList.attachAdapter(adapter, null)
            val context = binding.root.context
            val horizontalSpace = dimenPx(R.dimen.unit_1x, context)
            statesList.addItemDecoration(SpacingDecoration(horizontalSpace, false))
            launchInScope(LoadBudgetCategories(this@BudgetCategorySetupFragment, null))
            // filter keeps only true, so back navigation fires only when setup is reported
            // complete (the saved budget's ValueBox), and on each such emission.
            launchCollect(
                CategorySetupBackNavigation(this@BudgetCategorySetupFragment, null),
                viewModel.stateFlow().mapNotNull { it.userBudgetingSubmitted }.filter { it.value == true }.distinctUntilChanged()
            )
            // There is no distinctUntilChanged here, so every non-null emission, even an equal
            // one, reaches the list update.
            launchCollect(
                CategoryListUpdate(this@BudgetCategorySetupFragment, null),
                viewModel.stateFlow().mapNotNull { it.budgetingCategoryItem }
            )
            // Runs for each SwitchRowBinding the adapter binds and replaces that row's listeners,
            // so a recycled row acts only on its current item.
            adapter.handler<BudgetCategory> { vdb: SwitchRowBinding, item: BudgetCategory ->
                vdb.backButton.setOnClickListener { onDecrementTapped(vdb, item) }
                vdb.closeButton.setOnClickListener { onIncrementTapped(vdb, item) }
                // As kind 18 of the R8-merged DispatchingLambda binds the row: a held arrow repeats its
                // step until lifted, and the toggle (its state first, then each change) shows or hides the category.
                vdb.closeButton.setOnTouchListener(TouchRepeatListener(GestureDetector(context, BudgetGestureListener(this@BudgetCategorySetupFragment, vdb, item, 1)), this@BudgetCategorySetupFragment, 0))
                vdb.backButton.setOnTouchListener(TouchRepeatListener(GestureDetector(context, BudgetGestureListener(this@BudgetCategorySetupFragment, vdb, item, 0)), this@BudgetCategorySetupFragment, 1))
                launchCollect(
                    BudgetToggleCollector(vdb, this@BudgetCategorySetupFragment, item),
                    callbackFlow { CheckedChangeBinder(vdb.toggle).bind(this) }.onStart { CheckedPairEmitter(vdb.toggle).collect(this) }
                )
            }
            launchCollect(ConfirmBudgetClick(this@BudgetCategorySetupFragment, null), actionButton.clicks())
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops held-arrow repeats and any refresh while the screen is not in front.
        collectJob?.cancel()
        collectJob = null
        refreshJob?.cancel()
        refreshJob = null
    }

    /**
     * The tap is tracked even when the budget id matches no item, and in that case the row text
     * stays unchanged. Otherwise adjustBudgetAmount(item, false) returns the updated item, and its
     * estimatedBudget is shown through Currency.format.
     */
    fun onDecrementTapped(
        vdb: SwitchRowBinding,
        budgetCategory: BudgetCategory
    ) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.DECREMENT)))
        val item = viewModel.findBudgetItem(budgetCategory.budgetId)
        if(item != null) {
            val amount = viewModel.adjustBudgetAmount(item, false)
            vdb.titleText.text = Currency(amount.estimatedBudget).format()
        }
    }

    /**
     * Mirrors onDecrementTapped but passes true to adjustBudgetAmount; a missing item likewise
     * only records the tracking event.
     */
    fun onIncrementTapped(
        vdb: SwitchRowBinding,
        budgetCategory: BudgetCategory
    ) {
        trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.INCREMENT)))
        val item = viewModel.findBudgetItem(budgetCategory.budgetId)
        if(item != null) {
            val amount = viewModel.adjustBudgetAmount(item, true)
            vdb.titleText.text = Currency(amount.estimatedBudget).format()
        }
    }
}

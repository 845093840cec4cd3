package au.com.valbetec.home.budgeting

import au.com.valbetec.home.HomeOnStandIn
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.budgeting.BudgetViewModel
import app.flow2.StateViewModelFactory
import androidx.navigation.fragment.NavHostFragment
import app.databinding2.SwitchRowBinding
import app.databinding2.LoadingBinding
import androidx.databinding.ViewDataBinding
import au.com.valbetec.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import au.com.valbetec.data.budget.BudgetResponse
import stubs.server.Transaction
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.Budget
import stubs.server.BudgetItem
import java.time.LocalDate
import testing.assertInTurn
import testing.assertStacks
import testing.assertStacksIn
import testing.text

/**
 * The budget setup (period, then categories) hosted in its graph, its view model talking to the backend
 * stand-in through the app's Koin services.
 */
@RunWith(RobolectricTestRunner::class)
class BudgetSetupScreensTest : HomeOnStandIn() {

    /** Turns the main looper until [done], while the app's calls reach the server. */
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFirstBudgetIsSetUpFromTheProposedWeeksSpendingPerCategory() {
        // No budget yet; $280 on groceries in four weeks. The tab's setup card opens the setup.
        val tab = openTab(R.id.navigation_budget) {
            linkedInstitutionId = "AU00000"
            transactions += Transaction("acc-1", LocalDate.now().minusDays(28), -280.0, "Grocer", "Food", "groceries", "Groceries")
        } as BudgetFragment
        waitUntil { tab.binding.budgetSetup.rootLayout.visibility == View.VISIBLE }
        // the card's "Set up budget" (it ran the tour)
        tab.binding.budgetSetup.rootLayout.requireViewById<View>(R.id.button_set_up_budget).performClick()
        val main = homeHost().childFragmentManager
        waitUntil { main.primaryNavigationFragment is BudgetSetupContainerFragment }
        val host = (main.primaryNavigationFragment as BudgetSetupContainerFragment).childFragmentManager.findFragmentById(R.id.budget_nav_host_fragment) as NavHostFragment

        // The proposal: weekly, the category at a week's spending, $70 (not the month's $280); +5 and confirmed.
        // (Weekly is also the unloaded default: the setup's own load is waited for.)
        val vm = ViewModelProvider(host.navController.getBackStackEntry(R.id.nav_budget_setup), StateViewModelFactory)[BudgetViewModel::class.java]
        waitUntil { vm.state.budgetingResponse != null }
        val period = host.childFragmentManager.primaryNavigationFragment as BudgetSetupFragment
        waitUntil { period.binding.weekly.isChecked }
        period.binding.buttonNext.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is BudgetCategorySetupFragment }
        // Back from the categories: the period step again (it closed the whole setup); Next leads on.
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is BudgetSetupFragment }
        (host.childFragmentManager.primaryNavigationFragment as BudgetSetupFragment).binding.buttonNext.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is BudgetCategorySetupFragment }
        val categories = host.childFragmentManager.primaryNavigationFragment as BudgetCategorySetupFragment
        waitUntil { categories.binding.statesList.childCount == 1 }
        val row = DataBindingUtil.getBinding<SwitchRowBinding>(categories.binding.statesList.getChildAt(0))!!
        assertEquals("$70", row.titleText.text.toString())
        row.closeButton.performClick()
        categories.binding.actionButton.performClick()
        waitUntil { user!!.budget != null }
        assertEquals(75.0, user!!.budget!!.items.values.single().estimated, 0.0)
    }

    @Test
    fun setUpAMonthlyBudgetThroughBothSteps() {
        // A linked user with a fortnightly budget of two categories; a tap on the budget tab's card opens the setup.
        val tab = openTab(R.id.navigation_budget) {
            linkedInstitutionId = "AU00000"
            budget = Budget("Fortnightly", LocalDate.now().toString(), linkedMapOf(
                1 to BudgetItem(1, "eating-out", "Eating out", 50.0, false),
                2 to BudgetItem(2, "groceries", "Groceries", 5.0, false),
            ))
        } as BudgetFragment
        val rows = tab.binding.budgetRecycler
        fun card() = (0 until rows.childCount).map { rows.getChildAt(it) }.firstOrNull { DataBindingUtil.getBinding<ViewDataBinding>(it) is LoadingBinding }
        waitUntil { card() != null }
        card()!!.performClick()
        val main = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!.childFragmentManager
        waitUntil { main.primaryNavigationFragment is BudgetSetupContainerFragment }

        // The setup's graph from the period step, which loads the budget.
        val container = main.primaryNavigationFragment as BudgetSetupContainerFragment
        val host = container.childFragmentManager.findFragmentById(R.id.budget_nav_host_fragment) as NavHostFragment
        val vm = ViewModelProvider(host.navController.getBackStackEntry(R.id.nav_budget_setup), StateViewModelFactory)[BudgetViewModel::class.java]
        waitUntil { vm.state.budgetingResponse != null }

        // The saved period checked; monthly: the start dates go back one month; Next opens the category step.
        val period = host.childFragmentManager.primaryNavigationFragment as BudgetSetupFragment
        waitUntil { period.binding.fortnightly.isChecked }
        // the periods, the start dates and Next stand one under another (they lay over each other)
        assertInTurn(period.binding.radioGroupBudget, period.binding.spinner, period.binding.buttonNext)
        // the calendar picture under the start dates (it had no art: 0x0)
        assertTrue(period.requireView().requireViewById<View>(R.id.image_view_calendar).height > 0)
        // in the step's scroll view, so Next can be scrolled to on a small screen (it ran past the foot)
        period.requireView().assertStacksIn(R.id.scroll_view, R.id.title, R.id.radio_group_budget, R.id.spinner, R.id.button_next)
        period.binding.monthly.performClick()
        waitUntil { vm.state.budgetFrequency == BudgetResponse.RecurringFrequencyType.MONTHLY }
        assertTrue(vm.state.budgetDatesList.size in 29..32)
        // The start three days back picked from the list.
        period.binding.spinner.setSelection(3)
        waitUntil { vm.state.selectedStartDate == vm.state.budgetDatesList[3] }
        period.binding.buttonNext.performClick()
        waitUntil { host.childFragmentManager.primaryNavigationFragment is BudgetCategorySetupFragment }

        // One more step (+5) on the first category; the second, at $5, may not go down to $0.
        val categories = host.childFragmentManager.primaryNavigationFragment as BudgetCategorySetupFragment
        val list = categories.binding.statesList
        waitUntil { list.childCount == 2 }
        val firstRow = DataBindingUtil.getBinding<SwitchRowBinding>(list.getChildAt(0))!!
        val secondRow = DataBindingUtil.getBinding<SwitchRowBinding>(list.getChildAt(1))!!
        // a row's switch, name, arrows and amount stand side by side, and confirm carries its word
        assertInTurn(firstRow.toggle, firstRow.subtitleText, firstRow.backButton, firstRow.titleText, firstRow.closeButton, beside = true)
        // the - and + buttons show their art (they were blank)
        assertTrue(firstRow.backButton.drawable != null && firstRow.closeButton.drawable != null)
        assertEquals("Confirm", categories.binding.actionButton.text.toString())
        // the step's title over its rows
        assertEquals(categories.getString(R.string.budget_categories_title), categories.text(R.id.title))
        categories.requireView().assertStacks(R.id.title, R.id.list)
        assertEquals(categories.requireView().width, list.width)
        firstRow.closeButton.performClick()
        secondRow.backButton.performClick()
        assertEquals("$55", firstRow.titleText.text.toString())
        assertEquals("$5", secondRow.titleText.text.toString())
        // The second category switched off: its arrows go, and it is saved hidden.
        secondRow.toggle.performClick()
        assertEquals(View.INVISIBLE, secondRow.closeButton.visibility)
        assertEquals(View.VISIBLE, firstRow.closeButton.visibility)
        // A save the backend refuses (a category it no longer holds) keeps the step to confirm again (it closed as saved).
        val held = user!!.budget!!.items.remove(2)!!
        categories.binding.actionButton.performClick()
        waitUntil { vm.state.errorInstruction.error != null }
        assertTrue(host.childFragmentManager.primaryNavigationFragment === categories)
        assertEquals("Fortnightly", user!!.budget!!.frequency)
        user!!.budget!!.items[2] = held
        categories.binding.actionButton.performClick()
        waitUntil { user!!.budget!!.items[1]!!.estimated == 55.0 }

        val saved = user!!.budget!!
        assertEquals("Monthly", saved.frequency)
        assertEquals(LocalDate.now().minusDays(3).toString(), saved.startDate)
        assertEquals(5.0, saved.items[2]!!.estimated, 0.0)
        assertEquals(listOf(false, true), saved.items.values.map { it.hidden })
        // Submitted: the setup closes, back to home.
        waitUntil { main.primaryNavigationFragment is au.com.valbetec.home.HomeContainerFragment }
        // The budget tab shows the saved budget: the monthly period from the start picked.
        fun shownCard() = (cashOutTabHost()?.childFragmentManager?.primaryNavigationFragment as? BudgetFragment)?.binding?.budgetRecycler?.let { r ->
            (0 until r.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(r.getChildAt(it)) as? LoadingBinding }.firstOrNull() }
        val start = dates.DateFormatter.format(LocalDate.now().minusDays(3).toString())
        waitUntil { shownCard()?.detailText?.text?.toString().orEmpty().startsWith(start) }
    }
}

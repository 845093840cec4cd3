package app.budgeting

import au.com.valbetec.data.budget.BudgetResponse.RecurringFrequencyType
import au.com.valbetec.data.budget.UserBudgetsItem
import dates.DateFormatter
import au.com.valbetec.home.budgeting.adapteritems.BudgetCard
import au.com.valbetec.home.budgeting.adapteritems.BudgetStatsContainer
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Transaction
import java.time.LocalDate
import java.util.Calendar

/**
 * Budget tracking and setup through the app's budget view model, its loader and request action,
 * with the services the app's Koin gives, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class BudgetViewModelTest : FormsOnStandIn() {

    /** Runs a suspend block in the view model's scope, turning the main looper until it ends. */
    private fun <T> BudgetViewModel.run(block: suspend () -> T): T = scope.async { block() }.result()

    /** A user whose bank is linked, with spending this week in two categories. */
    private fun linkedUserWithSpending(vm: BudgetViewModel) {
        vm.run { vm.userService.getUserActions() }
        val user = this.user!!
        user.linkedInstitutionId = "AU00000"
        val today = LocalDate.now()
        user.transactions += Transaction("acc-1", today, -40.0, "Cafe", "Coffee", "eating-out", "Eating out")
        user.transactions += Transaction("acc-1", today, -60.0, "Grocer", "Food", "groceries", "Groceries")
    }

    @Test
    fun setUpABudgetThenTrackIt() {
        val vm = BudgetViewModel(BudgetState())
        linkedUserWithSpending(vm)

        // No budget yet: the server answers 204 and the screen offers the setup.
        vm.run { BudgetDataLoader(vm).load() }
        assertTrue(vm.state.isBankConnected)
        assertTrue(vm.state.budgetingResponse!!.requireSetupProcess)

        // Setup: weekly from today, confirmed.
        vm.setState { copy(budgetFrequency = RecurringFrequencyType.WEEKLY) }
        vm.run { BuildBudgetRequestAction(vm.state, vm).invoke() }
        assertEquals(true, vm.state.userBudgetingSubmitted!!.value)

        // Tracking: the card sums the visible budgets against what was spent since the start.
        vm.run { BudgetDataLoader(vm).load() }
        val response = vm.state.budgetingResponse!!
        assertFalse(response.requireSetupProcess)
        assertEquals(RecurringFrequencyType.WEEKLY, vm.state.budgetFrequency)
        assertEquals(7, vm.state.budgetDatesList.size)
        // (after the notification banner, when the backend has one for the screen)
        val card = vm.state.budgetingItems!!.filterIsInstance<BudgetCard>().single()
        assertEquals(response.totalSpent, card.spentAmount.amount.toInt())
        assertEquals(response.totalBudget - response.totalSpent, card.leftOverAmount.amount.toInt())
        // A weekly period ends six days after the day it starts.
        val start = LocalDate.parse(response.startDate.take(10))
        assertEquals(DateFormatter.format(start.plusDays(6).toString()), card.endDate)
        val stats = vm.state.budgetingItems!!.filterIsInstance<BudgetStatsContainer>().single()
        assertEquals(listOf("Eating out", "Groceries"), stats.stats.map { it.categoryName })
    }

    @Test
    fun budgetAmountStepsByFiveAndStaysBetweenZeroAndMax() {
        val vm = BudgetViewModel(BudgetState())
        val low = UserBudgetsItem(id = 1, estimatedBudget = 5.0)
        val high = UserBudgetsItem(id = 2, estimatedBudget = 9995.0)
        assertEquals(10.0, vm.adjustBudgetAmount(low, true).estimatedBudget, 0.0)
        assertEquals(5.0, vm.adjustBudgetAmount(low, false).estimatedBudget, 0.0)
        assertEquals(9995.0, vm.adjustBudgetAmount(high, true).estimatedBudget, 0.0)
    }

    @Test
    fun recurringDatesCoverOnePeriodBackFromTheSelectedDay() {
        val vm = BudgetViewModel(BudgetState())
        val day = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 15, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time
        assertEquals(7, BudgetViewModel.getRecurringDates(RecurringFrequencyType.WEEKLY, vm, day).size)
        assertEquals(14, BudgetViewModel.getRecurringDates(RecurringFrequencyType.FORTNIGHTLY, vm, day).size)
        assertEquals(29, BudgetViewModel.getRecurringDates(RecurringFrequencyType.MONTHLY, vm, day).size)
        assertTrue(BudgetViewModel.getRecurringDates(RecurringFrequencyType.UNKNOWN, vm, day).isEmpty())
    }
}

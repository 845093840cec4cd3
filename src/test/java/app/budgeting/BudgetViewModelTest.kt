/*
 * Checks that BudgetViewModel.getRecurringDates gives 7 weekly, 14 fortnightly and 29 monthly
 * start dates back from one fixed picked day, and none for an UNKNOWN frequency.
 */
package app.budgeting

import au.com.valbetec.data.budget.BudgetResponse.RecurringFrequencyType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The budget setup's start-date lists, one period back from the picked day, for each frequency. */
@RunWith(RobolectricTestRunner::class)
class BudgetViewModelTest : FormsOnStandIn() {

    @Test
    fun recurringDatesCoverOnePeriodBackFromTheSelectedDay() {
        val vm = BudgetViewModel(BudgetState())
        // Zeroing every time field, milliseconds included, puts the picked day at midnight, so the
        // counts depend only on the day.
        val day = Calendar.getInstance().apply { set(2025, Calendar.MARCH, 15, 0, 0, 0); set(Calendar.MILLISECOND, 0) }.time
        assertEquals(7, BudgetViewModel.getRecurringDates(RecurringFrequencyType.WEEKLY, vm, day).size)
        assertEquals(14, BudgetViewModel.getRecurringDates(RecurringFrequencyType.FORTNIGHTLY, vm, day).size)
        assertEquals(29, BudgetViewModel.getRecurringDates(RecurringFrequencyType.MONTHLY, vm, day).size)
        // UNKNOWN falls to no period at all and yields an empty list rather than an error.
        assertTrue(BudgetViewModel.getRecurringDates(RecurringFrequencyType.UNKNOWN, vm, day).isEmpty())
    }
}

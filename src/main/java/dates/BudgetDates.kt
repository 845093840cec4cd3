package dates

import app.settings.BudgetDefaults
import au.com.valbetec.data.budget.BudgetResponse.RecurringFrequencyType
import java.util.Calendar
import java.util.Date

/**
 * The last day of the budget period that starts on a given date.
 */
object BudgetDates {
    /** Null when there is no start date; an unknown frequency ends on its start date. */
    @JvmStatic
    fun getEndDate(frequency: RecurringFrequencyType, startDate: Date?): Date? {
        if (startDate == null) return null
        val end = Calendar.getInstance().apply { time = startDate }
        when (frequency) {
            RecurringFrequencyType.WEEKLY -> end.add(Calendar.DATE, BudgetDefaults.weeklyPeriodDays)
            RecurringFrequencyType.FORTNIGHTLY -> end.add(Calendar.DATE, BudgetDefaults.fortnightlyPeriodDays)
            RecurringFrequencyType.MONTHLY -> end.add(Calendar.MONTH, BudgetDefaults.monthlyPeriodMonths)
            else -> {}
        }
        return end.time
    }
}

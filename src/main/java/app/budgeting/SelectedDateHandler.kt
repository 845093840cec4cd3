/*
 * Stores a start date picked from the spinner and derives the matching end date from it and the
 * current budget frequency, formatted for display.
 */
package app.budgeting

import app.settings.TextViewHelpers.calculateEndDate
import au.com.valbetec.home.budgeting.BudgetSetupFragment
import dates.DateFormatter
import java.text.SimpleDateFormat
import java.util.Calendar

data class SelectedDateHandler(
    private val fragment: BudgetSetupFragment
) : suspend (String) -> Unit {
    override suspend fun invoke(selectedDate: String) {
        // The frequency is read from this snapshot, taken before setState runs.
        val state = fragment.viewModel2.state
        with(fragment.viewModel2) {
            setState {
                copy(
                    selectedStartDate = selectedDate,
                    endDate = calculateEndDate(
                        state.budgetFrequency, try {
                            // The label has no year, so the current year is appended before parsing.
                            SimpleDateFormat("EEEE, dd MMM yyyy").parse("$selectedDate ${Calendar.getInstance().get(Calendar.YEAR)}")
                        } catch (e: Exception) {
                            // A label that does not match the pattern gives null, which is passed
                            // on to calculateEndDate as is.
                            null
                        }
                    ).let(DateFormatter::format)
                )
            }
        }
    }
}

package app.budgeting

import app.settings.TextViewHelpers.calculateEndDate
import au.com.valbetec.home.budgeting.BudgetSetupFragment
import dates.DateFormatter
import java.text.SimpleDateFormat

data class SelectedDateHandler(
    private val f: BudgetSetupFragment
) : suspend (String) -> Unit {
    override suspend fun invoke(selectedDate: String) {
        // The frequency is read before setState, from the state current at that moment.
        val state = f.viewModel2.state
        with(f.viewModel2) {
            setState {
                copy(
                    selectedStartDate = selectedDate,
                    endDate = calculateEndDate(
                        state.budgetFrequency, try {
                            // The pattern has no year, so the parsed date falls in 1970.
                            SimpleDateFormat("EEEE, dd MMM").parse(selectedDate)
                        } catch (e: Exception) {
                            // A label that cannot be parsed passes null to calculateEndDate.
                            null
                        }
                    ).let(DateFormatter::format)
                )
            }
        }
    }
}

package app.budgeting

import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.data.budget.BudgetResponse
import au.com.valbetec.data.user.AppNotification
import au.com.valbetec.data.user.NotificationsResponse
import app.base.AbstractBase
import java.text.SimpleDateFormat
import java.util.Date
import dates.DateFormatter

/**
 * Reducer: applies successful budget API data to [BudgetState].
 *
 * Computes the recurring frequency, formatted start date, and recurring dates list from the
 * supplied inputs before handing them off to [BudgetState.copy].
 */
class ApplyBudgetDataState(
    private val budgetData: BudgetResponse,
    private val viewModel: BudgetViewModel,
    private val CURRENT_DATE: Date,
    private val notificationResponse: NotificationsResponse,
    private val isBankConnected: Boolean,
    private val itemArrayList: List<AbstractBase>,
) : (BudgetState) -> BudgetState {

    override fun invoke(state: BudgetState): BudgetState {
        val recurringFrequency = budgetData!!.recurringFrequency
        var startDate = ""
        startDate = budgetData!!.startDate
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        // startDate must be in yyyy-MM-dd form. Otherwise parse throws ParseException, and nothing
        // here catches it, unlike in BudgetDataLoader.
        val convertedDate: Date = sdf.parse(startDate)
        val selectedStartDate = DateFormatter.formatSelectedDate(convertedDate)
        val budgetFrequencyToList = budgetData!!.recurringFrequency
        // Dates are computed against CURRENT_DATE, captured once by the caller, so re-running this
        // reducer yields the same list.
        val budgetFrequencyList =
            BudgetViewModel.getRecurringDates(budgetFrequencyToList, viewModel, CURRENT_DATE)
        var notification: AppNotification? = null
        // Keeps only the earliest notification for the budgeting screen. The result may be null.
        notification =
            notificationResponse!!.getEarliestForScreen(AppNotification.DisplayScreens.BUDGETING)
        // budgetingCategoryItem, endDate and loading are left as they were.
        return state.copy(
            isBankConnected = isBankConnected,
            budgetingResponse = budgetData,
            // The budgeting screen's notification leads the rows, as the banner its list binds.
            budgetingItems = listOfNotNull(notification?.let { AppNotificationAdapterItem(it) }) + itemArrayList,
            budgetFrequency = recurringFrequency,
            selectedStartDate = selectedStartDate,
            budgetDatesList = budgetFrequencyList,
            notification = notification,
        )
    }
}

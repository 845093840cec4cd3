/*
 * Loads the budgeting screen's data and turns it into state changes on the view model. A 204 code
 * submits SetBudgetConnectedState, any other code goes to ResponseHelpers.handleResponse, and
 * loading continues either way. Notifications are fetched whatever the budgeting result was. Only
 * a non-null body leads to building the rows and submitting ApplyBudgetDataState with them.
 */
package app.budgeting

import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.budgeting.adapteritems.BudgetCard
import au.com.valbetec.home.budgeting.adapteritems.BudgetStats
import au.com.valbetec.home.budgeting.adapteritems.BudgetStatsContainer
import au.com.valbetec.network.contracts.BudgetService
import au.com.valbetec.network.contracts.UserService
import app.enums.lookup.TransactionCategoryIcons
import app.region.getBankingDetails
import app.base.AbstractBase
import dates.BudgetDates
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import network.responses.ResponseHelpers
import dates.DateFormatter

/**
 * Fetches budget data from the network and dispatches it to the ViewModel as
 * [BudgetState] reducer mutations.
 *
 * Flow:
 * 1. User repository → banking connection status.
 * 2. Budget service ([BudgetService.getBudgeting]) → on 204 submits [SetBudgetConnectedState].
 * 3. User service ([UserService.getNotifications]) → fetch in-app notifications.
 * 4. Build UI item list (BudgetCard header, BudgetStatsContainer if user budgets exist).
 * 5. Submit [ApplyBudgetDataState] to the ViewModel's state pipeline.
 */
class BudgetDataLoader(
    private val viewModel: BudgetViewModel,
) {

    suspend fun load() {
        val isBankConnected = viewModel.userRepository.getBankingDetails().isBankConnected
        val response = viewModel.budgetService.getBudgeting()
        if (response.code() == 204) {
            viewModel.setState(SetBudgetConnectedState(isBankConnected))
        } else {
            ResponseHelpers.handleResponse(response)
        }
        val notifications = viewModel.userService.getNotifications()
        val budgetData = response.body()
        // With no body, nothing past the 204 or error handling changes the state, and the fetched
        // notifications go unused.
        if (budgetData != null) {
            val itemArrayList = ArrayList<AbstractBase>()
            // Spent as a share of the total, e.g. 250 spent of 1000 gives 25.0; a zero total gives
            // 0.0 instead of dividing by zero.
            val percentage = if (budgetData.totalBudget != 0) {
                budgetData.totalSpent.toDouble() / budgetData.totalBudget * 100.0
            } else {
                0.0
            }
            // Goes negative when spending exceeds the budget, e.g. 1000 - 1200 = -200.
            val remaining = Currency(budgetData.totalBudget - budgetData.totalSpent)
            val spent = Currency(budgetData.totalSpent)
            val total = Currency(budgetData.totalBudget)
            val startDateText = DateFormatter.formatDate(budgetData.startDate)
            val startDateString = budgetData.startDate
            var startDate: Date? = null
            try {
                startDate = SimpleDateFormat("yyyy-MM-dd").parse(startDateString)
            } catch (e: Exception) {
                // an unparseable start date is passed on as null
            }
            // The end date is built from the parsed start, which may be null here, while the shown
            // start text comes from the raw string.
            val endDateText =
                DateFormatter.formatDate(BudgetDates.getEndDate(budgetData.recurringFrequency, startDate))
            itemArrayList.add(BudgetCard(remaining, spent, total, percentage, startDateText, endDateText))
            val userBudgets = budgetData.userBudgets
            // Hidden categories are dropped after this check, so a list of only hidden entries
            // still adds an empty stats container.
            if (!userBudgets.isNullOrEmpty()) {
                val stats = userBudgets
                    .filter { !it.isHide }
                    .map { item ->
                        val itemPercentage = if (item.estimatedBudget != 0.0) {
                            // Per-category share, e.g. 30.0 spent of 120.0 gives 25.0; a zero
                            // estimate gives 0.0.
                            item.actualSpending / item.estimatedBudget * 100
                        } else {
                            0.0
                        }
                        // The last argument is the unspent amount as a plain number, not a
                        // Currency, and is negative when a category is overspent.
                        BudgetStats(
                            item.categoryTitle,
                            TransactionCategoryIcons.iconResFor(item.categoryCode),
                            itemPercentage,
                            Currency(item.actualSpending),
                            item.estimatedBudget - item.actualSpending
                        )
                    }
                itemArrayList.add(BudgetStatsContainer(stats))
            }
            // Read once here and handed to the reducer for listing the recurring dates.
            val currentDate = Calendar.getInstance().time
            viewModel.setState(
                ApplyBudgetDataState(budgetData, viewModel, currentDate, notifications, isBankConnected, itemArrayList)
            )
        }
    }
}

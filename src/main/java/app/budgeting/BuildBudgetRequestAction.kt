package app.budgeting

import app.coroutines.executeRequest
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.settings.AppSettings
import au.com.valbetec.data.budget.NewBudgetRequest
import au.com.valbetec.data.budget.NewBudgetUpdatesItem

class BuildBudgetRequestAction(
    private val state: BudgetState,
    private val viewModel: BudgetViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form the confirm tap (ConfirmBudgetClick) builds it in: the continuation is null. */
    constructor(state: BudgetState, viewModel: BudgetViewModel, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(state, viewModel)

    /** Run as the view model's job (launchJob). */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    suspend operator fun invoke(): Any? {
        val response = state.budgetingResponse
        val userBudgetItems = response?.userBudgets
        // A missing start date becomes an empty string, which is then used as the preference key
        // below.
        val startDate = state.selectedStartDate ?: ""

        // If the response or its budget list is null, an empty update list is sent instead of
        // null.
        val data = userBudgetItems?.map { userBudgetItem ->
            NewBudgetUpdatesItem(
                hide = userBudgetItem.isHide,
                budgetId = userBudgetItem.id,
                newEstimatedBudget = userBudgetItem.estimatedBudget.toInt()
            )
        }.orEmpty()
        // The stored start date is looked up with the selected start date as key
        val payload = NewBudgetRequest(
            state.budgetFrequency.identifier,
            data.toMutableList(),
            AppSettings.prefs.prefs.getString(
                startDate,
                ""
            )!!
        )

        return viewModel.executeRequest {
            viewModel.userSession.value.apply {
                saveBudgeting(payload)
            }

            // The loading state is set only after saveBudgeting returns, inside the same
            // executeRequest block.
            viewModel.setState(
                ShowLoadingReducer
            )
        }
    }
}

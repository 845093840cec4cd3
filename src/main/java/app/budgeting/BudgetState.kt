/*
 * Holds the budgeting screen's state as one immutable value; reducers such as
 * ApplyBudgetDataState, SetBudgetConnectedState and SetLoadingState each return a copy with only
 * their own fields changed.
 */
package app.budgeting

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.budget.BudgetResponse
import au.com.valbetec.data.user.AppNotification
import app.base.AbstractBase
import app.base.BudgetCategory
import app.bank.linking.ValueBox
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

/**
 * The defaults describe a screen with no data yet: weekly frequency, no dates, loading set to
 * Indeterminate(false) and an error instruction holding null.
 */
data class BudgetState(
    val isBankConnected: Boolean = false,
    val budgetingResponse: BudgetResponse? = null,
    val budgetingItems: List<AbstractBase>? = null,
    val budgetingCategoryItem: List<BudgetCategory>? = null,
    val budgetFrequency: BudgetResponse.RecurringFrequencyType = BudgetResponse.RecurringFrequencyType.WEEKLY,
    val selectedStartDate: String? = null,
    val endDate: String? = null,
    val budgetDatesList: List<String> = emptyList(),
    val userBudgetingSubmitted: ValueBox<Boolean>? = null,
    val notification: AppNotification? = null,
    val loading: Session = Indeterminate(false),
    val errorInstruction: ErrorInstruction = ErrorInstruction(null),
) : BaseState, ActiveState, ErrorState {
    // The state interfaces read the loading state and the error under these names.
    override fun getSession(): Session = loading

    override fun getError(): ErrorInstruction = errorInstruction
}

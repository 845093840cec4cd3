/*
 * Models the screen state of a cash-out flow as an immutable data class nested in
 * CashOutViewModel. It combines the chosen reason and amount, the repayment options and selected
 * installments, the item lists for the repayment and summary views, and display flags. Updates are
 * made by copying State with changed fields. Loading and errors are exposed through the shared
 * state interfaces.
 */
package au.com.valbetec.home.lending.cashoutflow

import app.cashout.CashOutRepaymentOption
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.Installment
import au.com.valbetec.data.lending.Repayments
import au.com.valbetec.data.model.Currency
import app.state.BaseState
import app.state.ErrorState
import uistate.Loading
import uistate.LoadingFlag
import uistate.LoadingState
import app.bank.linking.ValueBox
import items.LendingDashboardItem

/**
 * In the code shown, CashOutViewModel has no members of its own and only scopes State.
 */
class CashOutViewModel {

    /**
     * Every field has a default, so State() gives the starting state: nullable fields are null,
     * the Boolean flags are false, both ValueBox fields hold false, and loading is
     * LoadingFlag(false).
     */
    data class State(
            val cashOutReason: CashOutReason? = null,
            val cashOutValue: Currency? = null,
            val isFirstCashOut: Boolean? = null,
            val repaymentOptions: List<Repayments>? = null,
            val selectedInstallments: List<Installment>? = null,
            val repaymentAdapterItems: List<CashOutRepaymentOption>? = null,
            val summaryAdapterItems: List<LendingDashboardItem>? = null,
            val termsAndConditionsAgreement: String = "",
            val requestModelType: String? = null,
            val shouldShowFeedbackForm: Boolean = false,
            val shouldShowChatMenu: Boolean = false,
            val doneWithTraSummeryLoading: ValueBox<Boolean> = ValueBox(false),
            val showGenericErrorDialog: ValueBox<Boolean> = ValueBox(false),
            val errorInstruction: ErrorInstruction = ErrorInstruction(null),
            override val loading: Loading = LoadingFlag(false)
    ) : ErrorState, LoadingState, BaseState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction
    }
}

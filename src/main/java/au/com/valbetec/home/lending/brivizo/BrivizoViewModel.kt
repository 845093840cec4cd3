package au.com.valbetec.home.lending.brivizo

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.finance.ManualIncomeAccount
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequency
import app.bank.linking.ValueBox
import input.CashOutConfirmation
import input.PromoViewModel
import resources.StringResources
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

class BrivizoViewModel {

    /**
     * By default no account or frequency is selected and there is no date or submit result yet.
     * Frequency choices default to every BrivizoFrequency value in declaration order. Loading
     * starts as Indeterminate(false), and the error instruction holds null.
     */
    data class State(
        val bankAccountList: List<ManualIncomeAccount> = listOf(),
        val selectedBankAccount: ManualIncomeAccount? = null,
        val paymentFrequencyList: List<BrivizoFrequency> = BrivizoFrequency.values().toList(),
        val selectedPaymentFrequency: BrivizoFrequency? = null,
        val lastPaymentAmountInput: CashOutConfirmation = CashOutConfirmation(StringResources.fromStringRes(R.string.brivizo_last_payment_amount)),
        val lastPaymentDateInput: PromoViewModel = PromoViewModel(StringResources.fromStringRes(R.string.brivizo_last_payment_date)),
        val lastPaymentDate: String? = null,
        val submitFormSuccess: ValueBox? = null,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }
}

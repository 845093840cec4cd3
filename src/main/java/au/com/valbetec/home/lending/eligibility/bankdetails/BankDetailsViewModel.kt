package au.com.valbetec.home.lending.eligibility.bankdetails

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.lending.BankAccountLending
import inputs.AccountNumberInput
import inputs.BsbInput
import app.flow.input.FirstNameInput
import app.flow.input.LastNameInput
import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.bankdetails.SubmitBankDetailsLauncher
import app.flow.input.allValid
import au.com.valbetec.R
import kotlinx.coroutines.Deferred
import resources.StringResources
import app.bank.linking.TrackingSink
import app.tracking.trackContactSupport
import io.intercom.android.sdk.Intercom
import org.koin.core.component.get

/**
 * The bank details form and the salary account's confirmation (the requests are app.bankdetails'
 * launchers; its view model holds the services).
 */
class BankDetailsViewModel(initialState: State = State()) : app.bankdetails.BankDetailsViewModel(initialState) {

    /** The form's input; the screens set it (the joint account flag) through a copy. */
    var bankDetailsInput: BankDetailsInput?
        get() = state.bankDetailsInput
        set(value) = dispatch { copy(bankDetailsInput = value) }

    /** Opens the form with empty inputs the first time the screen is shown. */
    suspend fun bankAccountRead() {
        if (bankDetailsInput == null) {
            bankDetailsInput = BankDetailsInput(
                FirstNameInput(1, StringResources.text(R.string.kyc_bank_details_first_name_hint)),
                LastNameInput(1, StringResources.text(R.string.kyc_bank_details_last_name_hint)),
                BsbInput(StringResources.text(R.string.kyc_bank_details_bsb_hint)),
                AccountNumberInput(StringResources.text(R.string.kyc_bank_details_account_hint)),
                false,
            )
        }
    }

    /**
     * The confirmation's chat (ChatButtonLambda): the chat's session starts afresh and the tap is
     * tracked as a contact with support about the salary account.
     */
    fun openChat() {
        get<Intercom>().logout()
        get<TrackingSink>().trackContactSupport("confirm_salary_account", null, "confirm_salary_account")
    }

    /** Reads the salary account the overview found into the state, when [salaryAccount] is asked for. */
    fun loadBankDetails(salaryAccount: Boolean) = launch {
        val account = if (salaryAccount) lendingService.value.getLendingOverview().eligibleRequirement.salaryBankAccount else null
        dispatch { copy(bankAccountDetails = account) }
    }

    /**
     * Sends the form (the inputs must pass their checks first) or, with [useLendingDetails], the
     * salary account; true once the server took it.
     */
    fun submitBankDetails(useLendingDetails: Boolean = false): Deferred<Boolean> = runAsync {
        val input = bankDetailsInput
        if (!useLendingDetails && input != null &&
            !listOf(input.firstName, input.lastName, input.bsb, input.accountNumber).allValid()
        ) {
            false
        } else {
            SubmitBankDetailsLauncher(this@BankDetailsViewModel, useLendingDetails)()
        }
    }

    data class BankDetailsInput(
        val firstName: FirstNameInput,
        val lastName: LastNameInput,
        val bsb: BsbInput,
        val accountNumber: AccountNumberInput,
        val isJointAccount: Boolean,
    ) {
        /**
         * Only the four field inputs are released; isJointAccount is a plain flag with nothing to
         * release.
         */
        fun release() {
            firstName.release()
            lastName.release()
            bsb.release()
            accountNumber.release()
        }
    }

    /**
     * Both data fields start null, so screens must cope with State before any bank details are
     * present.
     */
    data class State(
        val bankDetailsInput: BankDetailsInput? = null,
        val bankAccountDetails: BankAccountLending? = null,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }

}

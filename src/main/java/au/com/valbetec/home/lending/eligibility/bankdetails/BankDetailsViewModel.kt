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
import app.state2.BaseViewModel

class BankDetailsViewModel : BaseViewModel<BankDetailsViewModel.State>() {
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

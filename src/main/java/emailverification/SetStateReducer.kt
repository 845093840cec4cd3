/*
 * Provides a reducer that returns a copy of an incoming screen state carrying an ErrorInstruction
 * built from the held error value; the constructor's type decides which state class the input is
 * cast to.
 */
package emailverification

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.home.lending.partnerverification.EmailVerificationViewModel.State as EmailVerificationState
import au.com.valbetec.home.profile.ProfileContainerViewModel.State as ProfileContainerState
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel.State as LoggedOutState
import au.com.valbetec.loggedout.viewmodel.emailregistration.EmailRegistrationViewModel.State as EmailRegistrationState
import app.bank.linking.ValueBox

// Sets the given error on the state type selected by the type id
class SetStateReducer(val errorStateObj: ValueBox, val type: Int) : (Any?) -> Any? {

    fun reduceEmailRegistration(state: EmailRegistrationState): EmailRegistrationState {
        return when (type) {
            3 -> state.copy(condition = ErrorInstruction(errorStateObj))
            else -> state.copy(condition = ErrorInstruction(errorStateObj))
        }
    }

    /**
     * Types 0, 1 and 2 set the error field on the verification, profile-container or logged-out
     * state. Type 3 and any other value set condition on the email-registration state. A
     * mismatched input throws ClassCastException, for example type 1 given an
     * EmailVerificationState.
     */
    override fun invoke(it: Any?): Any? {
        return when (type) {
            0 -> (it as EmailVerificationState).copy(error = ErrorInstruction(errorStateObj))
            1 -> (it as ProfileContainerState).copy(error = ErrorInstruction(errorStateObj))
            2 -> (it as LoggedOutState).copy(error = ErrorInstruction(errorStateObj))
            3 -> reduceEmailRegistration(it as EmailRegistrationState)
            else -> reduceEmailRegistration(it as EmailRegistrationState)
        }
    }
}

/*
 * Holds the state of the data recovery flow: the email and phone number being recovered, the
 * current milestone, the forms for legacy and reset details, phone credentials and an
 * automatically retrieved code. It also carries flags for loading, errors and timing. State
 * implements several shared state interfaces, so common screen code can read its session, error
 * and count.
 */
package au.com.valbetec.commonviews.forms.view

import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.model.Email
import au.com.valbetec.data.model.PhoneNumber
import signup.forms.NameForm
import signup.forms.PhoneEntryForm
import signup.forms.UserPhoneForm
import resources.computeCount
import app.state.ActiveState
import app.state.BaseState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.bank.linking.ValueBox
import app.state2.BaseViewModel

class DataRecoveryViewModel : BaseViewModel<DataRecoveryViewModel.State>(State()) {

    /**
     * State of data recovery.
     */
    data class State(
        val email: Email? = null,
        val phoneNumber: PhoneNumber? = null,
        val currentMilestone: DataRecoveryMilestone? = null,
        val legacyPersonNameForm: NameForm? = null,
        val legacyPhoneNumberForm: UserPhoneForm? = null,
        val resetPhoneNumberForm: PhoneEntryForm? = null,
        val phoneAuthenticationCredentials: Credentials.Phone? = null,
        val autoRetrievedCode: ValueBox<String>? = null,
        val emailCodeRequested: Boolean = false,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false),
        override val timer: ConnectionResult = ConnectionResult(),
    ) : BaseState, ControllerState, ErrorState, ActiveState {
        /**
         * Computed by computeCount from the whole state on every read, so it is not stored.
         */
        override val count: Int
            get() = computeCount(this)

        /**
         * The loading value serves as the session and starts as Indeterminate(false).
         */
        override fun getSession(): Session = loading
        override fun getError(): ErrorInstruction = errorInstruction
    }
}

package au.com.valbetec.commonviews.forms.view

import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.model.Email
import au.com.valbetec.data.model.PhoneNumber
import dynamicforms.DynamicForm
import app.state.ActiveState
import app.state.BaseState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.bank.linking.ValueBox
import app.state2.BaseViewModel

/**
 * By default a fresh State has no milestone, no contact details, no forms, no loading and no
 * error. distinctUntilChangedBy still passes that first null milestone on to onMilestoneChanged.
 */
class DataRecoveryViewModel : BaseViewModel<DataRecoveryViewModel.State>(State()) {

    /**
     * State of data recovery.
     */
    data class State(
        val email: Email? = null,
        val phoneNumber: PhoneNumber? = null,
        val currentMilestone: DataRecoveryMilestone? = null,
        val legacyPersonNameForm: DynamicForm? = null,
        val legacyPhoneNumberForm: DynamicForm? = null,
        val resetPhoneNumberForm: DynamicForm? = null,
        val phoneAuthenticationCredentials: Credentials.Phone? = null,
        val autoRetrievedCode: ValueBox<String>? = null,
        val emailCodeRequested: Boolean = false,
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false),
        override val timer: ConnectionResult = ConnectionResult(),
    ) : BaseState, ControllerState, ErrorState, ActiveState {
        /** The seconds before a code can be sent again, as the logged-out code screens wait. */
        override val count: Int
            get() = 30

        override fun getSession(): Session = loading
        override fun getError(): ErrorInstruction = errorInstruction
    }
}

package au.com.valbetec.home.profile

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.model.PersonName
import au.com.valbetec.models.UserDetailsItem
import au.com.valbetec.data.model.user.UserDetail
import app.flow.input.EmailInput
import resources.StringResources
import app.state.ActiveState
import app.state.BaseState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

class ProfileContainerViewModel() {

    /**
     * Defaults give an empty name, an empty settings list, no error and no loading. The email
     * input is keyed to R.id.text_input, which view binding exposes as binding.textInput in
     * FormEmailInput.
     */
    data class State(
        val name: PersonName = PersonName(""),
        val email: EmailInput = EmailInput(
            R.id.text_input,
            StringResources.text(R.string.verification_email_email_hint)
        ),
        val settings: List<UserDetailsItem> = listOf(),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val loading: Session = Indeterminate(false),
        val userDetail: UserDetail? = null,
        override val timer: ConnectionResult = ConnectionResult(),
    ) :
        BaseState,
        ActiveState,
        ErrorState,
        ControllerState {
        /** Now: when the verification e-mail went (the timer the check-e-mail screen counts down from). */
        fun timestamp(): Long = System.currentTimeMillis()

        /** The resend countdown's seconds (the value the other states' count helpers give is not in the build). */
        override val count: Int
            get() = 30

        // The state interfaces read the loading state and the error under these names.
        override fun getSession(): Session = loading

        override fun getError(): ErrorInstruction = errorInstruction
    }

}

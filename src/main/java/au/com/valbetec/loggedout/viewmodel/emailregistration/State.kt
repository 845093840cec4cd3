/*
 * Holds the email registration screen's state in one immutable data class: an input object per
 * form field, a loading session, an error instruction, an optional email-setup value and a
 * connection result. The state interfaces read these fields through the overrides at the end of
 * the class. Updates go through copy, which keeps every field not named.
 */
package au.com.valbetec.loggedout.viewmodel.emailregistration

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.loggedout.NavigationHost
import app.flow.input.EmailInput
import app.flow.input.FirstNameInput
import app.flow.input.LastNameInput
import app.flow.input.PasswordInput
import app.flow.input.PhoneNumberInput
import app.flow.input.VerificationCodeInput
import resources.StringResources
import app.state.ActiveState
import app.state.BaseState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.bank.linking.ValueBox

/**
 * Each default runs StringResources.text only when State is built without that argument; copy
 * passes the current inputs along, so their hints are not read again.
 */
data class State(
    val inputFirstName: FirstNameInput = FirstNameInput(1, StringResources.text(R.string.registration_name_hint_1), 2),
    val inputLastName: LastNameInput = LastNameInput(2, StringResources.text(R.string.registration_name_hint_2), 2),
    val inputEmail: EmailInput = EmailInput("", StringResources.text(R.string.registration_email_email_hint)),
    val inputPassword: PasswordInput = PasswordInput(StringResources.text(R.string.registration_email_password_hint)),
    val inputPhoneNumber: PhoneNumberInput = PhoneNumberInput(
        1, StringResources.text(R.string.registration_mobile_hint_1)
    ),
    val inputVerificationCode: VerificationCodeInput = VerificationCodeInput(
        StringResources.text(R.string.registration_email_verification_hint_1)
    ),
    val loading: Session = Indeterminate(false),
    val errorInstruction: ErrorInstruction = ErrorInstruction(null),
    val isEmailSetupComplete: ValueBox<Boolean>? = null,
    override val timer: ConnectionResult = ConnectionResult()
) : BaseState, ActiveState, ErrorState, ControllerState, NavigationHost {
    /**
     * Fixed at 30 for every instance; as a body getter rather than a constructor field, copy
     * cannot change it and equals ignores it.
     */
    override val count: Int
        get() = 30

    // The state interfaces' members, over the fields this state holds under its own names.
    override fun getSession(): Session = loading
    override fun getError(): ErrorInstruction = errorInstruction
    /**
     * Null unless isEmailSetupComplete was given, since that is its default.
     */
    override fun getActivityHost(): ValueBox<Boolean>? = isEmailSetupComplete
}

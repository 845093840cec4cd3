/*
 * Gathers into one immutable State value everything the logged-out screens read: ad carousel
 * items, the form inputs for name, email, password, phone and verification code, phone
 * credentials, and loading, error and setup flags. Each input starts with its own hint text and
 * limits. State answers several state interfaces by pointing their members at its own fields. As a
 * result, the session, error and activity host those interfaces expose are the loading,
 * errorInstruction and isEmailSetupComplete values.
 */
package au.com.valbetec.loggedout.viewmodel

import au.com.valbetec.R
import au.com.valbetec.arch.auth.Credentials.Phone
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.loggedout.NavigationHost
import au.com.valbetec.loggedout.view.AdCarouselItem
import app.flow.input.EmailInput
import app.flow.input.FirstNameInput
import app.flow.input.LastNameInput
import app.flow.input.PasswordInput
import app.flow.input.PhoneNumberInput
import app.flow.input.VerificationCodeInput
import app.state.BaseState
import app.state.ActiveState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session
import app.bank.linking.ValueBox
import app.util.getString

/**
 * Holds no members of its own; it only scopes State.
 */
class LoggedOutViewModel {
    /**
     * When a State is built, every omitted input argument calls getString for its hint. The data
     * class's copy passes the current inputs back in, so copying keeps the hints already resolved
     * instead of reading the resources again. The two loading sessions start as
     * Indeterminate(false), and the error starts as ErrorInstruction(null).
     */
    data class State(
        val adCarouselItems: List<AdCarouselItem> = emptyList(),
        val currentAdBackgroundColor: Int = 0,
        val inputFirstName: FirstNameInput = FirstNameInput(
            min = 1,
            hint = getString(R.string.registration_name_hint_1),
            type = 2
        ),
        val inputLastName: LastNameInput = LastNameInput(
            min = 2,
            hint = getString(R.string.registration_name_hint_2),
            type = 2
        ),
        val inputEmail: EmailInput = EmailInput(
            min = 1,
            hint = getString(R.string.login_email_email_hint)
        ),
        val inputForgotEmail: EmailInput = EmailInput(
            min = 1,
            hint = getString(R.string.login_email_email_hint)
        ),
        val inputPassword: PasswordInput = PasswordInput(
            hint = getString(R.string.login_email_password_hint)
        ),
        val inputPhoneNumber: PhoneNumberInput = PhoneNumberInput(
            min = 1,
            hint = getString(R.string.login_mobile_hint_1)
        ),
        val inputPreviousPhoneNumber: PhoneNumberInput = PhoneNumberInput(
            min = 1,
            hint = getString(R.string.forget_mobile_hint_1)
        ),
        val inputVerificationCode: VerificationCodeInput = VerificationCodeInput(
            hint = getString(R.string.registration_mobile_verification_hint_1)
        ),
        val autoRetrievedCode: ValueBox<String>? = null,
        val phoneAuthenticationCredentials: Phone? = null,
        val isRegistering: ValueBox<Boolean>? = null,
        val isFacebookRegistration: Boolean = false,

        val loading: Session = Indeterminate(false),
        val mobileLoading: Session = Indeterminate(false),
        val errorInstruction: ErrorInstruction = ErrorInstruction(null),
        val isEmailSetupComplete: ValueBox<Boolean>? = null,
        val isPhoneSetupComplete: ValueBox<Boolean>? = null,
        override val timer: ConnectionResult = ConnectionResult()
    ) : BaseState, ErrorState, ActiveState, ControllerState, NavigationHost {
        /** The resend countdown's seconds (the value the other states' count helpers give is not in the build). */
        override val count: Int get() = 30

        // The state interfaces' members, over the fields this state holds under its own names.
        override fun getSession(): Session = loading
        // errorInstruction also backs userError and verificationError below, so replacing it
        // changes what getError and both screens' error reads return at once.
        override fun getError(): ErrorInstruction = errorInstruction
        // Only the email setup flag is exposed here; isPhoneSetupComplete is not reached through
        // this member.
        override fun getActivityHost(): ValueBox<Boolean>? = isEmailSetupComplete

        /** The error the number screen's user-not-found dialog reads (the state's error). */
        val userError: ValueBox<*>? get() = errorInstruction.error

        /** The error the code screen's wrong-code alert reads (the state's error). */
        val verificationError: ValueBox<*>? get() = errorInstruction.error
    }
}

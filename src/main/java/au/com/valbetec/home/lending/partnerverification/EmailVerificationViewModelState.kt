package au.com.valbetec.home.lending.partnerverification

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import app.flow.input.EmailInput
import app.flow.input.VerificationCodeInput
import resources.toStringResource
import app.state.ActiveState
import app.state.BaseState
import app.state.ConnectionResult
import app.state.ControllerState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

/**
 * Every property has a default, so a no-argument instance is the starting state. toString is
 * written by hand, so a new property must be added there too.
 */
data class `EmailVerificationViewModel$State`(
  val inputEmail: EmailInput = EmailInput(1, R.string.registration_email_email_hint.toStringResource()),
  val workflowId: String = "",
  val componentId: String= "",
  val inputVerificationCode: VerificationCodeInput =
    VerificationCodeInput(R.string.registration_email_verification_hint_1.toStringResource()),
  val loading: Session = Indeterminate(false),
  val errorInstruction: ErrorInstruction = ErrorInstruction(null),
  override val timer: ConnectionResult = ConnectionResult()
) : BaseState, ActiveState, ErrorState, ControllerState {
    /** The resend countdown's seconds, as the other code screens' states give them (0 left Resend on at once). */
    override val count: Int
        get() = 30

    // The state interfaces read the loading state and the error under these names.
    override fun getError(): ErrorInstruction = errorInstruction

    override fun getSession(): Session = loading

  // Printed under the short name State
  override fun toString(): String =
    "State(inputEmail=" + inputEmail + ", workflowId=" + workflowId + ", componentId=" + componentId +
      ", inputVerificationCode=" + inputVerificationCode + ", loading=" + loading + ", errorInstruction=" +
      errorInstruction + ", timer=" + timer + ")"
}

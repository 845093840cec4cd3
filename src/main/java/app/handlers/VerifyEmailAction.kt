package app.handlers

import au.com.valbetec.home.lending.partnerverification.`EmailVerificationViewModel$State` as State
import emailverification.EmailVerificationViewModel
import emailverification.VerifyCodeScopeCoroutine

/**
 * The partner e-mail's verify step, as the screen dispatches it: the state stays as it is and the
 * typed code is checked on the workflow ([email] and [code] are the workflow and component ids),
 * the screen showing its loading meanwhile.
 */
class VerifyEmailAction(
    val viewModel: EmailVerificationViewModel,
    val email: String,
    val code: String,
    val kind: Int
) : (State) -> State {
    override fun invoke(state: State): State {
        viewModel.launchInContext(viewModel.events) { viewModel.VerifyCodeScopeCoroutine(email, code, state) }
        return state
    }
}

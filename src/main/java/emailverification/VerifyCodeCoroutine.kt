package emailverification

import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.VerificationCodePayLoad
import au.com.valbetec.home.lending.partnerverification.EmailVerificationViewModel.State as EmailVerificationState
import app.navigation.NavigationDispatcher

/**
 * Verifies the entered code and navigates back on success
 */
suspend fun EmailVerificationViewModel.VerifyCodeCoroutine(email: String, code: String, state: EmailVerificationState) {
    val res = workflowService.value.verifyCode(email, code, VerificationCodePayLoad("VerificationCodeVerifyRequestModel", state.codeField.value))
    // Any response code other than exactly "Success" throws here, so the event and the navigation
    // below run only after a successful check.
    if (res.responseCode != "Success") {
        throw AuthenticationErrors.InvalidEmailVerification
    }

    eventBus.value.postEvent(EmailVerifiedEvent())

    // Navigate back from the partner email verification screen
    (navigator.value as NavigationDispatcher).instruction(NavInstruction.Back(R.id.fragment_partner_email_verification, true))
}

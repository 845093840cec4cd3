/*
 * Sends the entered code for checking. If the code is accepted, it posts an EmailVerificationEvent
 * and pops back. If the code is rejected, it throws an error instead.
 */
package emailverification

import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.VerificationCodePayLoad
import au.com.valbetec.home.lending.partnerverification.`EmailVerificationViewModel$State` as EmailVerificationState
import verification.EmailVerificationEvent
import app.navigation.NavigationDispatcher

/**
 * Verifies the entered code and navigates back on success
 */
suspend fun EmailVerificationViewModel.VerifyCodeCoroutine(email: String, code: String, state: EmailVerificationState) {
    val res = workflowService.value.verifyCode(email, code, VerificationCodePayLoad("VerificationCodeVerifyRequestModel", state.inputVerificationCode.value))
    // Only the exact response code "Success" counts. Any other value throws
    // InvalidEmailVerification, so no event is posted and no navigation happens.
    if (res.responseCode != "Success") {
        throw AuthenticationErrors.InvalidEmailVerification
    }

    eventBus.value.postEvent(EmailVerificationEvent())

    // Navigate back from the partner email verification screen
    (navigator.value as NavigationDispatcher).dispatch(NavInstruction.Back(R.id.fragment_verification, true))
}

/*
 * Wraps the code verification in CoroutineUtils.runSafely and returns its Boolean, in the same way
 * the code request is wrapped.
 */
package emailverification

import au.com.valbetec.home.lending.partnerverification.`EmailVerificationViewModel$State` as EmailVerificationState
import app.dispatch3.CoroutineUtils

suspend fun EmailVerificationViewModel.VerifyCodeScopeCoroutine(email: String, code: String, state: EmailVerificationState): Boolean {

    return CoroutineUtils.runSafely(this) {
        VerifyCodeCoroutine(email, code, state)
    }
}

/*
 * Wraps the code request in CoroutineUtils.runSafely and returns its Boolean, which
 * ConfirmAlertCoroutine awaits.
 */
package emailverification

import app.dispatch3.CoroutineUtils

suspend fun EmailVerificationViewModel.RequestVerificationCodeScopeCoroutine(): Boolean {
    return CoroutineUtils.runSafely(this) {
        RequestVerificationCodeCoroutine()
    }
}

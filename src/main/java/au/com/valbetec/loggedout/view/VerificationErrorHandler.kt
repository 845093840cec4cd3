/*
 * Shows an invalid verification code alert when the boxed authentication error is invalid
 * credentials. The box is cleared first, so the same error is not shown again on a later call.
 */
package au.com.valbetec.loggedout.view

import app.dialog2.showAlert
import au.com.valbetec.arch.view.AlertFactory
import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import app.bank.linking.ValueBox

class VerificationErrorHandler(
    private val verification: au.com.valbetec.loggedout.view.FormMobileVerification
) {
    suspend operator fun invoke(authErrors: ValueBox<*>?): Unit {
        // A null box, or a value of any other kind, leaves the box and the screen unchanged.
        if (authErrors == null) return
        val next = authErrors.value
        if (next != null && next is AuthenticationErrors.InvalidCredentials) {
            authErrors.value = null
            val dialog = showAlert(
                AlertFactory.toAlert(AuthenticationDialogContent.InvalidVerificationCode),
                verification.childFragmentManager
            )
            // (The alert container takes the host activity's theme.)
            verification.collectFlow(dialog)
        }
    }
}

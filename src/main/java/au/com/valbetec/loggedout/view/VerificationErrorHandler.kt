package au.com.valbetec.loggedout.view

import alerts.showAlert
import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import app.bank.linking.ValueBox
import fragments.FragmentExtensions
import themes.applyThemeTo

class VerificationErrorHandler(
    private val verification: au.com.valbetec.loggedout.view.FormMobileVerification
) {
    suspend operator fun invoke(authErrors: ValueBox): Unit {
        val next = authErrors.get();
        // Only InvalidCredentials is handled here, and other errors stay in the box. Clearing
        // first means a later read no longer sees this error.
        if (next != null && next is AuthenticationErrors.InvalidCredentials) {
            authErrors.clear();
            val dialog = showAlert(
                Dialog.Alert.toAlert(AuthenticationDialogContent.InvalidVerificationCode),
                verification.childFragmentManager
            );
            // The dialog takes its theme from the host activity.
            dialog.applyThemeTo(FragmentExtensions.hostActivity(verification));
        }
    }
}

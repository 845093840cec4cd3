/*
 * Reacts to a dialog button: the primary button calls logout on the verification form's
 * viewModel2, and any other button does nothing.
 */
package au.com.valbetec.loggedout.view.emailregistration

import au.com.valbetec.arch.view.Dialog

class AlertPrimaryContinuation(
    private val verification: EmailRegistrationFormEmailVerification
) {
    suspend operator fun invoke(buttonType: Dialog.Alert.InputType) {
        if (buttonType == Dialog.Alert.InputType.PRIMARY) {
            verification.viewModel2.logout()
        }
    }
}

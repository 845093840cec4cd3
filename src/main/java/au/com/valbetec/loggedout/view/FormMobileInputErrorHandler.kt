/*
 * Handles an alert button press for mobile-input errors by clearing credentials and showing the
 * login form.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import app.loggedout.ClearCredentialsAction

class FormMobileInputErrorHandler(
    private val input: FormMobileInput
) : (Exception, Dialog.Alert.InputType) -> Unit {

    override fun invoke(
        p1: Exception,
        p2: Dialog.Alert.InputType
    ) {
        // Both checks must pass: the error is PhoneNumberAlreadyExists and the PRIMARY button was
        // pressed. Any other pair is ignored.
        if (p1 !is AuthenticationErrors.PhoneNumberAlreadyExists) return
        if (p2 != Dialog.Alert.InputType.PRIMARY) return

        val viewModel = input.viewModel
        // Clearing is launched and not awaited, so showLoginForm runs without waiting for it to
        // finish.
        viewModel.launch { ClearCredentialsAction(viewModel).run() }
        input.viewModel.showLoginForm()
    }

}

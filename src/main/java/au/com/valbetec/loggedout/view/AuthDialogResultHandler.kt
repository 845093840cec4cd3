/*
 * Turns the button pressed on an authentication dialog into a login view-model action. The action
 * depends on which dialog content was shown.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.view.Dialog

internal class AuthDialogResultHandler(
    private val content: AuthenticationDialogContent,
    private val login: FormEmailLogin
) {
    suspend operator fun invoke(result: Dialog.Alert.InputType): Unit {
        // For the non-existent email user dialog, primary shows registration, secondary shows
        // login, and any other input is ignored.
        if (content == AuthenticationDialogContent.NonExistentEmailUser) {
            when (result) {
                Dialog.Alert.InputType.PRIMARY -> login.viewModel.showRegistrationForm();
                Dialog.Alert.InputType.SECONDARY -> login.viewModel.showLoginForm();
                else -> {
                }
            }
        }

        // This is a separate check from the branch above: only the secondary button of the
        // password update error dialog opens signup.
        if (content == AuthenticationDialogContent.UpdatePasswordError && result == Dialog.Alert.InputType.SECONDARY) {
            login.viewModel.openSignupScreen();
        }
    }
}

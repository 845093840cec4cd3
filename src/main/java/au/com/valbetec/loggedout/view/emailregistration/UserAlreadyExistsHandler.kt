/*
 * Acts as the function value that receives a dialog's error and the input chosen. Only a
 * UserAlreadyExists error answered with the PRIMARY input dispatches a deep link to the form
 * container, with arguments that start the flow at EMAIL_LOGIN. Any other error or input leaves
 * the screen unchanged.
 */
package au.com.valbetec.loggedout.view.emailregistration

import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.FlowStartPoint
import au.com.valbetec.loggedout.view.FormContainerFragmentArgs
import app.navigation.DeepLinkInstruction
import app.navigation.NavigationDispatcher

// Sends an already registered user to the email login form when the primary dialog action is chosen
class UserAlreadyExistsHandler(val emailFormFragment: EmailRegistrationFormEmail) : (Exception, Dialog.Alert.InputType) -> Unit {
    /**
     * Both conditions must hold together; choosing a non-primary input on this error does nothing.
     */
    override fun invoke(error: Exception, input: Dialog.Alert.InputType) {
        if (error is AuthenticationErrors.UserAlreadyExists && input == Dialog.Alert.InputType.PRIMARY) {
            (emailFormFragment.viewModel.navigator.value as NavigationDispatcher).dispatch(
                DeepLinkInstruction(
                    R.id.fragment_form_container, FormContainerFragmentArgs(
                        FlowStartPoint.EMAIL_LOGIN).toBundle()))
        }
    }
}

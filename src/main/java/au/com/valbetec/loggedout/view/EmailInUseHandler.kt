/*
 * Reacts to a dismissed authentication alert: when an e-mail-in-use error is answered with the
 * primary button, it sends the user into the form container at the e-mail log-in start point.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.R
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.loggedout.FlowStartPoint
import app.navigation.DeepLinkInstruction

class EmailInUseHandler(private val emailInput: FormEmailInput) :
    (Exception, Dialog.Alert.InputType) -> Unit {

    override operator fun invoke(error: Exception, input: Dialog.Alert.InputType) {
        // Any other error, or any other button, does nothing.
        if (error is AuthenticationErrors.EmailInUse && input == Dialog.Alert.InputType.PRIMARY) {
            emailInput.viewModel.navigator.dispatch(
                DeepLinkInstruction(
                    R.id.fragment_form_container,
                    FormContainerFragmentArgs(FlowStartPoint.EMAIL_LOGIN).toBundle()
                )
            )
        }
    }
}

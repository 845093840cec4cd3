/*
 * Shows the troubleshooting alert for the check-email step and routes its responses back to the
 * form. run reads the address and the previous mobile number from the logged-out view state, picks
 * the subtitle by reset type, bolds both values in it, then hands the alert's result flow to
 * handleResponses with a tracking lambda.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.loggedout.ResetType
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel
import dialogs.showForResult
import extensions.boldWords
import extensions.resource

class CheckEmailDialogCoroutine(
    private val email: FormCheckEmail
) {

    suspend fun run() {
        // Throws ClassCastException if the form's view model state is not
        // LoggedOutViewModel.State.
        val viewState = email.viewModel.state as LoggedOutViewModel.State
        // The address the link went to: the forgot-password form's field, or the lost-number form's (with its previous number).
        val emailAddress = if (email.args.resetType == ResetType.PASSWORD) viewState.inputForgotEmail.value else viewState.inputEmail.value
        // Computed for both reset types, although a password reset's subtitle does not include it.
        val mobile = viewState.inputPreviousPhoneNumber.value.let { PhoneNumber(it).formatForDisplay() }

        val subTitleText = when (email.args.resetType) {
            ResetType.MOBILE -> {
                R.string.check_email_troubleshoot_subtitle_for_mobile.resource(emailAddress, mobile)
            }
            ResetType.PASSWORD -> {
                R.string.check_email_troubleshoot_subtitle_for_email.resource(emailAddress)
            }
        }

        val alert = Dialog.Alert.builder(CheckEmailTroubleshootDialog(subTitleText.boldWords(emailAddress, mobile)))
            .build()
        email.handleResponses(ResetTypeTrackingLambda(email, null), alert.showForResult(email.childFragmentManager))
    }

}

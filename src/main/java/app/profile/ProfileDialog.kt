package app.profile

import app.auth.errors.toDialogContent
import app.flow2.BannerContent
import app.state2.ErrorReducer
import app.ui.screen.DialogErrorScreen
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.state.form.RemoteValidationException
import au.com.valbetec.arch.state.form.ValidationException
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.commonviews.forms.DataInputDialogContent
import au.com.valbetec.commonviews.forms.EmailAlreadyExistsException
import au.com.valbetec.commonviews.forms.PhoneNumberAlreadyExistsException
import ui.toDialogContent
import java.net.UnknownHostException

/**
 * Responses go to the no-op handler. Errors are mapped to alerts as the R8-merged
 * `OblaViaLambda` kind 29 (`ERROR_ALERT_MAPPER`, left out, held by no line) maps them, written here:
 * the e-mail-in-use error it names is thrown only by this screen's e-mail change, and the `{ null }`
 * that stood here showed no alert for it.
 */
class ProfileDialog : DialogErrorScreen(EmptyDialogResponseHandler, ::errorAlert) {

    val resultListener: ((Any?) -> Unit)? = null
}

private fun alertOf(content: BannerContent) = Dialog.Alert.builder { it.applyContent(content) }.build()

private fun errorAlert(cause: Exception): Dialog.Alert? = when (cause) {
    // validation errors show none
    is ValidationException -> null
    is RemoteValidationException -> when (cause) {
        is EmailAlreadyExistsException -> DataInputDialogContent.EmailInUse
        is PhoneNumberAlreadyExistsException -> DataInputDialogContent.PhoneNumberInUse
        else -> null
    }?.let(::alertOf)
    is AuthenticationErrors -> cause.toDialogContent()?.let(::alertOf)
    is UnknownHostException -> alertOf(cause.toDialogContent())
    else -> Dialog.Alert.builder(ErrorReducer(2, cause)).build()
}

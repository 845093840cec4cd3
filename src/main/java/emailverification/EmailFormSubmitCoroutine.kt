package emailverification

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.home.lending.partnerverification.EmailFormEmailVerification
import app.core.ViewUtils
import app.databinding2.FormBinding
import app.bank.linking.ValueBox
import app.handlers.VerifyEmailAction
import logging.logError
import validation.validateFields

suspend fun EmailFormEmailVerification.EmailFormSubmitCoroutine(formBinding: FormBinding) {
    val rootView = formBinding.root
    ViewUtils.hideKeyboard(rootView)
    val viewModel = getViewModel()

    val email = formInput.email
    val code = formInput.code

    val state = viewModel.state
    // A validation failure is logged and shown as an error instead of verifying
    val isValid = try {
        // Only the code field is validated; the email is passed on as entered.
        validateFields(listOf(state.codeField))
    } catch (e: Exception) {
        e.logError()
        viewModel.setState {
            copy(error = ErrorInstruction(ValueBox(e)))
        }
        false
    }
    // No VerifyEmailAction is dispatched while the code field fails validation or throws.
    if (!isValid) {
        return
    }

    viewModel.dispatch(VerifyEmailAction(viewModel, email, code, 27))
}

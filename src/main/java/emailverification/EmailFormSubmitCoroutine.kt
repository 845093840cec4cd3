package emailverification

import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.home.lending.partnerverification.EmailFormEmailVerification
import app.core.ViewUtils
import app.databinding2.FormBinding
import app.bank.linking.ValueBox
import app.handlers.VerifyEmailAction
import logging.logError

suspend fun EmailFormEmailVerification.EmailFormSubmitCoroutine(formBinding: FormBinding) {
    val rootView = formBinding.root
    ViewUtils.hideKeyboard(rootView)
    val viewModel = viewModel

    // The workflow and its component, which the verification request takes as its "email" and "code".
    val email = viewModel.state.workflowId
    val code = viewModel.state.componentId

    val state = viewModel.state
    // A validation failure is logged and shown as an error instead of verifying
    val isValid = try {
        // Only the code field is validated; the email is passed on as entered.
        state.inputVerificationCode.require()
        true
    } catch (e: Exception) {
        e.logError()
        viewModel.setState {
            copy(errorInstruction = ErrorInstruction(ValueBox(e)))
        }
        false
    }
    // No VerifyEmailAction is dispatched while the code field fails validation or throws.
    if (!isValid) {
        return
    }

    viewModel.dispatch(VerifyEmailAction(viewModel, email, code, 27))
}

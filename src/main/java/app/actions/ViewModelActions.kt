package app.actions

import app.bank.linking.ValueBox
import app.loggedout.LoginRetryCounter
import app.loggedout.SignupViewModel
import au.com.valbetec.arch.state.ErrorInstruction
import kotlin.coroutines.cancellation.CancellationException
import logging.Logger

/**
 * The sign-in requests of the logged-out forms (written from their callers, the e-mail, sign-up and
 * Facebook scopes): a request's failure is logged and becomes the state's error, which the form's
 * error dialog shows; the caller then gets null.
 */
object ViewModelActions {

    suspend fun execute(viewModel: SignupViewModel, coroutine: suspend () -> Unit): Any? =
        executeWithFallback(viewModel, null, coroutine)

    /**
     * The same, with [loginRetryCounter] told of each failure first (it counts the failed log-in
     * attempts); a failure it answers true for is taken as handled and not shown.
     */
    suspend fun executeWithFallback(
        viewModel: SignupViewModel,
        loginRetryCounter: LoginRetryCounter?,
        coroutine: suspend () -> Unit,
    ): Any? =
        try {
            coroutine()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (loginRetryCounter?.run(e) != true) {
                Logger.logError(e)
                viewModel.reduce { copy(errorInstruction = ErrorInstruction(ValueBox(e))) }
            }
            null
        }
}

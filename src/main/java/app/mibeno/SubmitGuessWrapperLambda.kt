/*
 * Wraps the guess in SubmitGuessLambda, which posts it and applies the reply to state, and hands
 * that to withCoroutine.
 */
package app.mibeno

import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import helpers.withCoroutine
import kotlinx.coroutines.CoroutineScope

class SubmitGuessWrapperLambda(
    private val viewModel: MibeNoViewModel,
    private val guess: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withCoroutine(viewModel, SubmitGuessLambda(viewModel, guess))
    }
}

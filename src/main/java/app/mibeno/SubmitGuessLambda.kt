package app.mibeno

import au.com.valbetec.home.others.mibeno.MibeNoViewModel
import au.com.valbetec.data.events.GuessRequest
import au.com.valbetec.network.services.MarketingService
import network.responses.throwIfError

class SubmitGuessLambda(private val viewModel: MibeNoViewModel, private val guess: String) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val result =
            (viewModel.marketingService.value as MarketingService).submitMibeNoGuess(GuessRequest(guess))
        // The error check runs before the body is read; a null body leaves the state unchanged.
        result.throwIfError()
        result.body()?.let { body -> viewModel.setState(GuessResultStateReducer(body.guessResult, body.xmasEvent)) }
    }
}

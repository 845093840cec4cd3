package app.mibeno

import au.com.valbetec.data.events.GuessRequest
import au.com.valbetec.network.services.MarketingService
import responses.unwrap

class SubmitGuessLambda(private val viewModel: MibeNoViewModel, private val guess: String) :
    suspend () -> Unit {
    override suspend fun invoke() {
        val result =
            (viewModel.marketingService.value as MarketingService).submitMibeNoGuess(GuessRequest(guess))
        // unwrap runs before the body is read; a null body leaves the state unchanged.
        result.unwrap()
        result.body()?.let { body -> viewModel.setState(GuessResultStateReducer(body.guessResult, body.xmasEvent)) }
    }
}

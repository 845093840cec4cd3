/*
 * Folds a guess response into view-model state: sets the event, its reindeer minus null entries,
 * and the result's Boolean wrapped in ValueBox; other fields stay.
 */
package app.mibeno

import au.com.valbetec.data.events.SubmitReindeerResponse
import au.com.valbetec.data.events.XmasEvent
import au.com.valbetec.home.others.mibeno.MibeNoViewModel.State
import app.bank.linking.ValueBox

class GuessResultStateReducer(
    private val result: SubmitReindeerResponse.GuessResult,
    private val event: XmasEvent
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            event = event, deers = event.reindeer.filterNotNull(), guessResult = ValueBox(
                result.asBoolean()
            )
        )
}

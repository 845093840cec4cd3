package app.mibeno

import app.state.Indeterminate
import au.com.valbetec.home.others.mibeno.MibeNoViewModel.State

/**
 * The game's loading state, as its two loaders put it in (bank.linking.StateUpdater's kinds 23 and
 * 24, which set it under the name "step"): the spinner runs while a load or a guess does.
 */
class MibeNoLoadingState(private val value: Indeterminate) : (State) -> State {
    override fun invoke(state: State): State = state.copy(loading = value)
}

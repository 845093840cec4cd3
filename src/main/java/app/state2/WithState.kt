package app.state2

import app.state.BaseState

/** Hands the view model's current state to [block] and returns what it returns. */
fun <S : BaseState, R> withState(viewModel: BaseViewModel<S>, block: (S) -> R): R = block(viewModel.currentState)

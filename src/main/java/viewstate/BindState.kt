package viewstate

import app.viewmodel.ViewModelHolder

/**
 * Hands the holder's current state to [block], as a screen does when it redraws.
 */
fun <S : ViewState> ViewModelHolder<S>.bindState(block: (S) -> Unit) = block(currentState)

package app.flow

import app.viewmodel.ViewModelHolder
import kotlinx.coroutines.flow.StateFlow
import viewstate.ViewState

/** A view model's state as a flow, under the name the form view models hold it by. */
fun <S : ViewState> StateFlows(holder: ViewModelHolder<S>): StateFlow<S> = holder.stateFlow()

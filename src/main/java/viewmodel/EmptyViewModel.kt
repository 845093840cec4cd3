package viewmodel

import app.state2.BaseViewModel
import au.com.valbetec.arch.state.EmptyState

/**
 * The view model of a screen that holds no state of its own (written from its caller, the share
 * screen): the empty state, and the base's scope and events.
 */
class EmptyViewModel(initialState: EmptyState) : BaseViewModel<EmptyState>(initialState)

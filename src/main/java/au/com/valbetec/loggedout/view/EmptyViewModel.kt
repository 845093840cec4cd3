package au.com.valbetec.loggedout.view

import app.state2.BaseViewModel
import au.com.valbetec.arch.state.EmptyState

/** The view model of the logged-out screens that keep no state of their own. */
class EmptyViewModel(initialState: EmptyState = EmptyState()) : BaseViewModel<EmptyState>(initialState)

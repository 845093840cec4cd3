package app.flow2

import app.auth.StateViewModel

/** A screen whose session state StateCollector observes (BaseFlowActivity). */
interface StateScreen {
    val viewModel: StateViewModel
}

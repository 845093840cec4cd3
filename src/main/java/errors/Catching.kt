package errors

import app.state2.BaseViewModel

/** Runs a view model's request: true when [block] completes, false with its error in the view model's state. */
suspend fun BaseViewModel<*>.catching(block: suspend () -> Unit): Boolean = runSafely { block() }

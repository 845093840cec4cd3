package app.coroutines

import app.state2.BaseViewModel

/**
 * Runs a request block in the view model's scope (the default dispatcher config) and waits for it;
 * a failure reaches the caller.
 */
suspend fun BaseViewModel<*>.executeRequest(block: suspend () -> Unit): Any? =
    launchInContext { block() }.await()

package app.common

import app.state2.BaseViewModel

/** BaseViewModel.runRequest under the extension name its callers import, for an action written as a plain suspend function. */
suspend fun <T> BaseViewModel<*>.runAction(action: suspend () -> T): T? = runRequest { action() }

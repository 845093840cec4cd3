package app.coroutines

import app.state2.BaseViewModel

/** BaseViewModel.runRequest under the extension name its caller imports, for a plain suspend function. */
suspend fun <T> BaseViewModel<*>.runRequest(block: suspend () -> T): T? = runRequest { block() }

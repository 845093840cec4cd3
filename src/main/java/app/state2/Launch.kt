package app.state2

import kotlinx.coroutines.Job

/** BaseViewModel.launch under the extension name its caller imports, for a plain suspend function. */
fun BaseViewModel<*>.launch(block: suspend () -> Any?): Job = launch { block() }

package app.viewmodel

import app.state2.BaseViewModel
import kotlinx.coroutines.Job

/** BaseViewModel.launch under the extension name its callers import, for a plain suspend function. */
fun BaseViewModel<*>.launch(block: suspend () -> Any?): Job = launch { block() }

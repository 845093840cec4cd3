package app.content

import app.state2.BaseViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs [block] as one of the view model's requests (written from its callers, the salary details'
 * loading and submit): a failure is put into the state's error, where the screen's error dialog reads it.
 */
suspend fun BaseViewModel<*>.loadContent(block: suspend CoroutineScope.() -> Unit) {
    runRequest(block = block)
}

package app.dispatch3

import app.state2.BaseViewModel
import kotlinx.coroutines.CoroutineScope

// BaseViewModel's request helpers under the extension names their callers import, for a request
// written as a plain suspend function (`suspend () -> T`, such as the lending jobs); a lambda
// reaches the members themselves.

suspend fun <T> BaseViewModel<*>.runRequest(block: suspend () -> T): T? = runRequest { block() }

suspend fun <T> BaseViewModel<*>.runInScope(block: suspend () -> T): T? = runRequest { block() }

suspend fun BaseViewModel<*>.runSafely(block: suspend () -> Any?): Boolean = runSafely { block() }

/**
 * A view model's action (bank linking's start, the consent blocker's load and routing): run as a
 * request, the caller waiting for its result; a failure is put into the state (the screen's error
 * dialog shows it) and gives null, so it never reaches the screen's scope.
 */
suspend fun <T> BaseViewModel<*>.executeAction(block: suspend CoroutineScope.() -> T): T? = runRequest(block = block)

/**
 * A request of the form launchers (bank details): the block runs in the caller's coroutine;
 * true when it completes, false when it failed, its error put into the view model's state.
 */
suspend fun withDispatcher(viewModel: BaseViewModel<*>, block: suspend () -> Unit): Boolean =
    viewModel.runSafely { block() }

/**
 * The dashboard's product load (ProductLoadLambda): the job runs in the caller's coroutine; a
 * failure goes to [onError] (a suspend lambda of the exception), and into the state when it answers true.
 */
@Suppress("UNCHECKED_CAST")
suspend fun BaseViewModel<*>.runProductLoad(onError: Any, job: suspend () -> Unit) {
    try {
        job()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        if ((onError as suspend (Exception) -> Boolean)(e)) putError(e)
    }
}

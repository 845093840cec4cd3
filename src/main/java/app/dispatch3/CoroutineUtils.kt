package app.dispatch3

import app.state2.BaseViewModel

/**
 * The view models' request helpers under the static name their callers use (written from the
 * callers; members join as their callers come into the build).
 */
object CoroutineUtils {
    /** Runs the block in the view model's scope (default dispatcher config) and waits for its result; a failure reaches the caller. */
    @JvmStatic
    suspend fun execute(viewModel: BaseViewModel<*>, block: suspend () -> Any?): Any? =
        viewModel.launchInContext { block() }.await()
}

package helpers

import app.state2.BaseViewModel

/**
 * Runs [block] for [viewModel] (written from its callers, the reindeer game's load and guess): a
 * failure is put into the view model's state, where the screen's error dialog reads it.
 */
suspend fun withCoroutine(viewModel: BaseViewModel<*>, block: suspend () -> Unit) {
    viewModel.runSafely { block() }
}

package app.coroutines

import app.state2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/** BaseViewModel.runAsync under the name the e-mail log-in calls it by (it awaits the request). */
object ViewModelAsync {
    fun <T> startAsync(viewModel: BaseViewModel<*>, block: suspend CoroutineScope.() -> T): Deferred<T> =
        viewModel.runAsync(block = block)
}

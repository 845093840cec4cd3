package coroutines

import app.viewmodel.ViewModelHolder
import kotlinx.coroutines.withContext

/** Runs [block] on the view model's dispatcher (the main thread), where its state changes are made. */
suspend fun <T> withViewModel(viewModel: ViewModelHolder<*>, block: suspend () -> T): T =
    withContext(viewModel.scope.coroutineContext.minusKey(kotlinx.coroutines.Job)) { block() }

package effects

import app.viewmodel.ViewModelHolder

/** Hands each side effect (event) of the view model to [handler], until the caller's scope ends. */
suspend fun collectSideEffect(viewModel: ViewModelHolder<*>, handler: suspend (Any?) -> Unit) =
    viewModel.eventFlow().collect { handler(it) }

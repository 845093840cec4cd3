package coroutines

import app.state2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// The KYC forms' request helpers (written from their callers).

/** Runs [block] in a scope of its own and hands back its result. */
suspend fun <T> runBlock(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

/**
 * A form's submission as BaseViewModel.runSafely runs it: true when [block] completes, false when
 * it failed, its error put into [viewModel]'s state.
 */
suspend fun launchDefaultFlow(viewModel: BaseViewModel<*>, block: suspend () -> Unit): Boolean =
    viewModel.runSafely { block() }

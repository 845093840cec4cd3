package app.lending.dashboard

import app.state.Indeterminate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's poll of a PayTo agreement the bank has still to resolve
 * ([PayToRefreshLoopCoroutine]: its card changes once it is resolved), showing the loading state
 * while it runs when [showLoading] is set. [CashOutViewModel.startSync] holds at most one, and
 * leaving the screen cancels it.
 */
class SyncPollingJob(private val viewModel: CashOutViewModel, private val showLoading: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) viewModel.setState { copy(loading = Indeterminate(true)) }
        try {
            scope.PayToRefreshLoopCoroutine(viewModel, Ref.BooleanRef().apply { element = true })
        } finally {
            if (showLoading) viewModel.setState { copy(loading = Indeterminate(false)) }
        }
    }
}

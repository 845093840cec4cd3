package app.lending.dashboard

import app.state.Indeterminate
import kotlinx.coroutines.CoroutineScope

/**
 * The dashboard's sync: reloads the overview once, showing the loading state while it runs when
 * [showLoading] is set. [CashOutViewModel.startSync] holds at most one, and leaving the screen
 * cancels it.
 */
class SyncPollingJob(private val viewModel: CashOutViewModel, private val showLoading: Boolean) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (showLoading) viewModel.setState { copy(loading = Indeterminate(true)) }
        try {
            LendingDashboardLoader(viewModel, scope).load()
        } finally {
            if (showLoading) viewModel.setState { copy(loading = Indeterminate(false)) }
        }
    }
}

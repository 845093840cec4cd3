package app.lending.dashboard

import app.state.Indeterminate
import app.state.Session
import app.update.LoadingUpdater

/**
 * The loading decorator of the dashboard's request queue: puts the loading state into the
 * dashboard state while a queued job runs, and clears it when the job ends (the first commit's
 * ForwardFlowItemSuspend, StateUpdater kind 8).
 */
@Suppress("UNCHECKED_CAST")
class QueueStarter(viewModel: CashOutViewModel) :
    LoadingUpdater(Indeterminate::class, ForwardFlowItemSuspend(viewModel, null) as suspend (Session) -> Unit)

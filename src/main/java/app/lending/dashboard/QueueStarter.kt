package app.lending.dashboard

import app.state.Indeterminate
import app.update.LoadingUpdater

/**
 * The loading decorator of the dashboard's request queue: puts the loading state into the
 * dashboard state while a queued job runs, and clears it when the job ends.
 */
class QueueStarter(viewModel: CashOutViewModel) :
    LoadingUpdater(Indeterminate::class, { session -> viewModel.setState { copy(loading = session) } })

package app.lending.dashboard

import app.dispatch3.runRequest

/**
 * Runs EarlyRepaymentAction for this view model inside runRequest.
 */
internal suspend fun CashOutViewModel.notificationsLoader() = runRequest(EarlyRepaymentAction(this))

package app.lending.dashboard

import requests.runRequest

/**
 * Runs EarlyRepaymentAction for this view model inside runRequest.
 */
internal suspend fun CashOutViewModel.notificationsLoader() = runRequest(EarlyRepaymentAction(this))

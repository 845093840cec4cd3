package app.lending.dashboard

import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.lending.LendingDashboardFragment

class DeclineTertiaryHandler(private val fragment: LendingDashboardFragment) {
    fun handle() {
        fragment.viewModel.state.decline?.let { decline ->
            if (decline.declineReason == DeclineReason.SELECT_PAY_CYCLE && decline.declineReason.hasTertiaryAction())
                fragment.viewModel.handleDecline(decline, decline.declineReason.errorSpec.tertiaryAction, "")
            else fragment.viewModel.handleDecline(decline, decline.declineReason.errorSpec.secondaryAction, "")
        }
    }
}

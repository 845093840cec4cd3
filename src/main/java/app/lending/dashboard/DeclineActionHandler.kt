package app.lending.dashboard

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames

class DeclineActionHandler(private val fragment: LendingDashboardFragment) {
    fun handle() {
        fragment.viewModel.state.decline?.let { decline ->
            if (decline.declineReason == DeclineReason.LOCAL_KYC_TIMEOUT_FAILURE) {
                fragment.viewModel.handleDecline(
                    decline,
                    decline.declineReason.errorSpec.secondaryAction,
                    ""
                )
            } else {
                if (decline.declineReason == DeclineReason.SELECT_PAY_CYCLE) fragment.trackEvent(
                    TrackingElement.Event(
                        EventIdentifier.ButtonTapped(
                            ActionNames.BLOCKER_MANUAL_BRIVIZO
                        )
                    )
                )
                fragment.viewModel.onDecline(decline)
            }
        }
    }
}

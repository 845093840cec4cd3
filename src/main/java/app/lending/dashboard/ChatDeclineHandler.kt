package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import resources.StringResources

class ChatDeclineHandler(private val fragment: LendingDashboardFragment) {
    fun handle() {
        fragment.viewModel.state.decline?.let { decline ->
            val analyticsNavSource =
                if (decline.declineReason == DeclineReason.SELECT_PAY_CYCLE) Screens.PCD_MANUAL_BLOCKER_PAGE_SELECT_SALARY.identifier else ""
            // Track the chat event only when the button title is the chat label.
            if (decline.declineReason.errorSpec.secondaryText.toString() == StringResources.getText(R.string.label_button_chat)
                    .toString()
            ) {
                fragment.trackEvent(
                    TrackingElement.Event(
                        EventIdentifier.ButtonTapped(
                            ActionNames.CHAT_WITH_US
                        )
                    )
                )
            }
            fragment.viewModel.handleDecline(
                decline,
                decline.declineReason.errorSpec.secondaryAction,
                analyticsNavSource
            )
        }
    }
}

package app.budgeting

import viewevents.clicks
import app.databinding2.CardSummaryBinding
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.budgeting.BudgetFragment
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.AppEventIdentifiers

class BannerTapHandler(private val fragment: BudgetFragment) : (CardSummaryBinding, AppNotificationAdapterItem) -> Unit {
    override operator fun invoke(itemBinding: CardSummaryBinding, item: AppNotificationAdapterItem) {

        // The tap is tracked with the banner's identifier before any card click handling is
        // attached.
        fragment.trackEvent(
            TrackingElement.Event(
                AppEventIdentifiers.BannerTapped(
                    item.notification.actionType.eventIdentifier
                )
            )
        )

        // Later clicks on the card are collected through the fragment and handled by
        // NotificationActionHandler for this item.
        val cardClicks = itemBinding.cardView.clicks()
        fragment.launchCollect(NotificationActionHandler(item, fragment, null), cardClicks)
    }
}

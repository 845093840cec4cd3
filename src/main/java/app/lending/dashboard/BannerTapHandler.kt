package app.lending.dashboard

import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.AppEventIdentifiers
import app.databinding2.CardSummaryBinding
import viewevents.clicks

/**
 * Tracks the banner event when invoked, then hands the card's click flow to
 * AppNotificationTapHandler for this item.
 */
class BannerTapHandler(private val fragment: LendingDashboardFragment) : Function2<CardSummaryBinding, AppNotificationAdapterItem, Unit> {
    override fun invoke(itemBinding: CardSummaryBinding, item: AppNotificationAdapterItem) {
        // The identifier comes from the notification's action type, so each banner is tracked under
        // its own event id.
        fragment.trackEvent(
                TrackingElement.Event(AppEventIdentifiers.BannerTapped(item.notification.actionType.eventIdentifier))
        )

        fragment.launchCollect(
                AppNotificationTapHandler(item, fragment, null),
                itemBinding.cardView.clicks()
        )
    }
}

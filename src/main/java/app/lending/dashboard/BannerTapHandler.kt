package app.lending.dashboard

import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.AppEventIdentifiers
import app.databinding2.CardSummaryBinding
import viewevents.clicks
import kotlinx.coroutines.flow.onEach

/**
 * Hands the card's click flow to AppNotificationTapHandler for this item, tracking the banner event
 * on each tap.
 */
class BannerTapHandler(private val fragment: LendingDashboardFragment) : Function2<CardSummaryBinding, AppNotificationAdapterItem, Unit> {
    override fun invoke(itemBinding: CardSummaryBinding, item: AppNotificationAdapterItem) {
        // The identifier comes from the notification's action type, so each banner is tracked under
        // its own event id.
        fragment.launchCollect(
                AppNotificationTapHandler(item, fragment, null),
                itemBinding.cardView.clicks().onEach {
                    fragment.trackEvent(
                            TrackingElement.Event(AppEventIdentifiers.BannerTapped(item.notification.actionType.eventIdentifier))
                    )
                }
        )
    }
}

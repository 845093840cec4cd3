package app.insights

import app.core.ViewUtils
import app.databinding2.CardSummaryBinding
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.AppEventIdentifiers

class BannerTapListener(
    private val fragment: InsightSpendingFragment
) : (CardSummaryBinding, AppNotificationAdapterItem) -> Unit {
    override operator fun invoke(binding: CardSummaryBinding, banner: AppNotificationAdapterItem) {
        // Tracking runs once per invoke, not per tap; only the click flow below reacts to each tap
        // on the card.
        fragment.trackEvent(
            TrackingElement.Event(
                AppEventIdentifiers.BannerTapped(banner.notification.actionType.eventIdentifier)
            )
        )

        fragment.launchCollect(NotificationActionHandler(banner, fragment, null), ViewUtils.clicks(binding.cardView))
    }
}

/*
 * Wires taps on a summary card that shows a notification banner. For a card binding and a banner
 * item, it turns the card's clicks into a flow and passes that flow to the fragment's
 * launchCollect, together with a NotificationActionHandler built from the banner and the fragment.
 */
package app.insights

import app.core.ViewUtils
import app.databinding2.CardSummaryBinding
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.AppEventIdentifiers
import kotlinx.coroutines.flow.onEach

class BannerTapListener(
    private val fragment: InsightSpendingFragment
) : (CardSummaryBinding, AppNotificationAdapterItem) -> Unit {
    override operator fun invoke(binding: CardSummaryBinding, banner: AppNotificationAdapterItem) {
        // Tracking runs once per tap on the card, inside the click flow below.
        fragment.launchCollect(NotificationActionHandler(banner, fragment, null), ViewUtils.clicks(binding.cardView).onEach {
            // The event identifier comes from the banner's notification action type, so each kind
            // of banner action is logged under its own identifier.
            fragment.trackEvent(
                TrackingElement.Event(
                    AppEventIdentifiers.BannerTapped(banner.notification.actionType.eventIdentifier)
                )
            )
        })
    }
}

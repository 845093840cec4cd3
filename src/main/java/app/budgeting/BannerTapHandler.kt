package app.budgeting

import viewevents.clicks
import app.databinding2.CardSummaryBinding
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.budgeting.BudgetFragment
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import au.com.valbetec.tracking.AppEventIdentifiers
import kotlinx.coroutines.flow.onEach

class BannerTapHandler(private val fragment: BudgetFragment) : (CardSummaryBinding, AppNotificationAdapterItem) -> Unit {
    override operator fun invoke(itemBinding: CardSummaryBinding, item: AppNotificationAdapterItem) {

        // Each tap is tracked with the banner's identifier before the card click is
        // handled.
        // Later clicks on the card are collected through the fragment and handled by
        // NotificationActionHandler for this item.
        val cardClicks = itemBinding.cardView.clicks().onEach {
            fragment.trackEvent(
                TrackingElement.Event(
                    AppEventIdentifiers.BannerTapped(
                        item.notification.actionType.eventIdentifier
                    )
                )
            )
        }
        fragment.launchCollect(NotificationActionHandler(item, fragment, null), cardClicks)
    }
}

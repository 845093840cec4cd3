/*
 * Handles a secondary button tap. Only for PayAdvance, which is also the fallback when no screen
 * content is set, it tracks HOW_IT_WORKS and opens the updated cash-out tour modally.
 */
package app.cashout2

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.HomeNavDirections
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.home.tour.SlideShows
import au.com.valbetec.tracking.ActionNames

class SecondaryButtonCollector(
    private val fragment: CashOutSplashFragment,
) {
    suspend fun collect(event: Unit) {
        // With no lendingViewModel the tap is ignored.
        val lendingViewModel = fragment.lendingViewModel ?: return

        val product = fragment.viewModel.state.screenContent?.product ?: Product.PayAdvance

        // Every other product falls into an empty branch, so its taps have no effect.
        when (product) {
            Product.PayAdvance -> {
                lendingViewModel.tracker.trackEvent(
                    TrackingElement.Event(
                        EventIdentifier.ButtonTapped(ActionNames.HOW_IT_WORKS)
                    )
                )

                lendingViewModel.navigator.dispatch(NavInstruction.To(
                    HomeNavDirections.toMainTour(
                        SlideShows.CASH_OUT_UPDATED.identifier
                    ),
                    NavInstruction.TransitionType.MODAL
                ))
            }
            else -> {
            }
        }
    }
}

/*
 * Tracks a learn-more tap, then asks the fragment's view model to open the learn-more page.
 */
package app.payid.copy

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.payid.PayIdInformationFragment
import au.com.valbetec.tracking.ActionNames

class LearnMoreAction(val fragment: PayIdInformationFragment) {
    /**
     * As an operator it can be called as action(), and because it suspends it must run inside a
     * coroutine.
     */
    suspend operator fun invoke() {
        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.LEARN_MORE)))
        fragment.viewModel.navigateToLearnMore()
    }
}

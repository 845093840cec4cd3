/*
 * Records a create-my-account button tap, then asks the carousel fragment's view model to open the
 * signup bottom sheet.
 */
package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.tracking.ActionNames

class CreateAccountTapHandler(
    private val fragment: AdCarouselFragment
) {
    suspend operator fun invoke(): Unit {
        val event = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.CREATE_MY_ACCOUNT));

        // The tap is tracked before the bottom sheet is opened.
        fragment.trackEvent(event)
        fragment.viewModel.openSignupBottomSheet()
    }
}

/*
 * Handles a learn-more tap by logging the button event first, then asking the PayID view model to
 * navigate to the learn-more screen.
 */
package app.payid.copy

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.payid.PayIdInformationFragmentNew
import au.com.valbetec.tracking.ActionNames

public suspend fun PayIdInformationFragmentNew.learnMoreTapCoroutine(): Unit {
  trackEvent(TrackingElement.Event((EventIdentifier.ButtonTapped(ActionNames.LEARN_MORE))))
  payIdViewModel.value.navigateToLearnMore()
}

/*
 * Handles the Next tap on the KYC summary: it tracks the tap, asks the summary view model to apply
 * the product change, and only if that returns true tracks the confirmation and moves the
 * eligibility flow on to the summary milestone.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames
import events.KycSummaryConfirmed

internal class OnNextTappedJob(private val fragment: KYCSummaryFragment) {
  suspend operator fun invoke() {
    val cta = TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT))
    fragment.trackEvent(cta)

    val viewModel = fragment.viewModelDelegate.value
    val eligibilityViewModel = fragment.eligibilityViewModelDelegate.value

    val isProductReady = eligibilityViewModel.withState().isProductReady
    val product = eligibilityViewModel.withState().product

    // With no product in eligibility state, PayAdvance is used.
    if (viewModel.applyProductChange(isProductReady, product ?: Product.PayAdvance)) {
      val screen = TrackingElement.Event(KycSummaryConfirmed)
      fragment.trackEvent(screen)
      eligibilityViewModel.navigateToMilestone(EligibilityMilestone.SUMMARY)
    }
  }
}

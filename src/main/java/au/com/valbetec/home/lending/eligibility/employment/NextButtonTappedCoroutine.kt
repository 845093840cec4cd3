package au.com.valbetec.home.lending.eligibility.employment

import app.analytics.tracking.TrackingIdentifiers.SUCCESS
import app.region.validateAll
import app.settings.hideKeyboard
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.ActionNames

class NextButtonTappedCoroutine(val fragment: EmploymentDetailsFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
            hideKeyboard()

            with(viewModel) {
                // Assumes the view model holds this State type; any other state throws
                // ClassCastException.
                with(currentState as EmploymentViewModel.State) {
                    // All three fields are validated together. Submission and navigation happen
                    // only if every one passes. If submitDetails() returns false, the user stays
                    // on this screen.
                    listOf(inputEmploymentType, inputCompanyName, inputCompanyIndustry).validateAll()
                            .takeIf { it }?.also {
                        if (submitDetails()) {
                            trackEvent(TrackingElement.Event(event = SUCCESS))
                            eligibilityViewModel.navigateToMilestone(EligibilityMilestone.EMPLOYMENT_DETAILS)
                        }
                    }

                }
            }
        }
    }

}

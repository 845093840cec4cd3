/*
 * Handles the next tap: it tracks the tap, hides the keyboard, then submits and advances only when
 * all three inputs are valid.
 */
package au.com.valbetec.home.lending.eligibility.employment

import app.core.ViewUtils
import app.flow.input.allValid
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.ActionNames

class NextButtonTappedCoroutine(val fragment: EmploymentDetailsFragment) {

    suspend operator fun invoke() {
        with(fragment) {
            trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
            ViewUtils.hideKeyboard(binding.root)

            with(viewModel) {
                with(currentState as EmploymentViewModel.State) {
                    // Submission happens only when allValid returns true; otherwise nothing is
                    // sent.
                    listOf(inputEmploymentType, inputCompanyName, inputCompanyIndustry).allValid()
                            .takeIf { it }?.also {
                        // Navigation to the EMPLOYMENT_DETAILS milestone waits for submitDetails
                        // to return true, so a failed submit keeps the user on this screen.
                        if (submitDetails()) {
                            eligibilityViewModel2.navigateToMilestone(EligibilityMilestone.EMPLOYMENT_DETAILS)
                        }
                    }

                }
            }
        }
    }

}

/*
 * Runs when Next is tapped on the Medicare form: logs the tap, hides the keyboard and requires a
 * card colour first. Only when the number, position and expiry fields all pass validation does it
 * submit the card through the view model's request config, and only a successful submission moves
 * the eligibility flow to the Medicare milestone.
 */
package app.kyc.state

import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsFragment
import au.com.valbetec.tracking.ActionNames
import app.databinding2.FormBaseBinding2
import text.textResource
import app.core.ViewUtils
import app.flow.input.allValid

internal class MedicareNextAction(
    private val fragment: MedicareDetailsFragment,
    private val binding: FormBaseBinding2,
) {
    suspend operator fun invoke() {
        fragment.trackEvent(TrackingElement.Event(ButtonTapped(ActionNames.NEXT)))
        ViewUtils.hideKeyboard(binding.root)

        // An empty colour shows an error and stops; a filled one clears any earlier error.
        if (binding.autoCompleteField.text.isEmpty()) {
            binding.inputLayout.error = textResource(R.string.error_card_color)
            return
        } else {
            binding.inputLayout.error = null
        }

        val state = fragment.viewModel.state

        // If any field is invalid, the method returns without submitting.
        if (listOf(
                state.medicareCardNumber,
                state.medicareCardPosition,
                state.medicareCardDate
            ).allValid()
        ) {
            val viewModel = fragment.viewModel
            // The verified flag comes from the shared eligibility view model and is sent with the
            // card.
            val verified = fragment.eligibilityViewModel2.state.verified

            // The milestone completes only when the awaited submission went through (a failed one is null).
            if (viewModel.runAsync(viewModel.requestConfig) { SubmitMedicareAction(viewModel, verified)() }.await() != null) {
                fragment.eligibilityViewModel2.navigateToMilestone(EligibilityMilestone.MEDICARE_DETAILS)
            }
        }
    }
}

package app.kyc.state

import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsFragment
import au.com.valbetec.tracking.ActionNames
import databinding.MedicareDetailsBinding
import text.textResource
import ui.hideKeyboard
import app.flow.input.allValid

internal class MedicareNextAction(
    private val fragment: MedicareDetailsFragment,
    private val binding: MedicareDetailsBinding,
) {
    suspend operator fun invoke() {
        fragment.trackEvent(TrackingElement.Event(ButtonTapped(ActionNames.NEXT)))
        // The keyboard is hidden before any check, even when validation stops early.
        hideKeyboard(fragment)

        if (binding.colourInput.text.isEmpty()) {
            binding.colourInputLayout.error = textResource(R.string.error_card_color)
            return
        } else {
            // Clears an error left from an earlier tap once a colour is chosen.
            binding.colourInputLayout.error = null
        }

        val state = fragment.viewModel.state

        // All three fields must pass together; otherwise nothing is submitted.
        if (allValid(
                listOf(
                    state.medicareCardNumber,
                    state.medicareCardPosition,
                    state.medicareCardValidTo
                )
            )
        ) {
            val viewModel = fragment.viewModel
            val verified = fragment.eligibilityViewModel.state.verified

            // The milestone completes only when the awaited submission returns true.
            if (viewModel.runAsync(viewModel.requestConfig) { SubmitMedicareAction(viewModel, verified)() }.await()) {
                fragment.eligibilityViewModel.completeMilestone(EligibilityMilestone.MEDICARE_DETAILS)
            }
        }
    }
}

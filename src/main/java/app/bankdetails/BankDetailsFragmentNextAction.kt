/*
 * Handles the next tap on the bank details screen by hiding the keyboard, tracking a next-button
 * tap, then submitting the bank details through the fragment's view model and suspending on the
 * result. The eligibility flow moves to the bank forms milestone only when the result is true, and
 * a false result leaves the screen as it is.
 */
package app.bankdetails

import app.core.ViewUtils
import app.databinding2.BankAccountBaseBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsFragment
import au.com.valbetec.tracking.ActionNames

class BankDetailsFragmentNextAction(
    private val binding: BankAccountBaseBinding,
    private val fragment: EligibilityBankDetailsFragment,
) {
    suspend operator fun invoke() {
        ViewUtils.hideKeyboard(binding.root)

        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))

        val viewModel = fragment.viewModel
        // The flag passed is false; the move to BANK_FORMS happens only when the submission
        // resolves to true.
        viewModel.submitBankDetails(false).await().takeIf { it }?.let { success ->
            val eligibilityViewModel = fragment.eligibilityViewModel2
            eligibilityViewModel.navigateToMilestone(EligibilityMilestone.BANK_FORMS)
        }
    }
}

/*
 * Handles the next tap on the newer bank details screen by hiding the keyboard, tracking a
 * next-button tap and submitting the details with the flag set to true, then suspending on the
 * result.
 */
package app.bankdetails

import app.core.ViewUtils
import app.databinding2.SettingsRowBinding
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsNewFragment
import au.com.valbetec.tracking.ActionNames

class BankDetailsNewNextAction(
    private val binding: SettingsRowBinding,
    private val fragment: EligibilityBankDetailsNewFragment,
) {
    suspend operator fun invoke() {
        ViewUtils.hideKeyboard(binding.root)

        fragment.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(ActionNames.NEXT)))
        val viewModel = fragment.viewModel
        // takeIf turns a false result into null, so the move to the bank confirmation milestone
        // happens only on true.
        viewModel.submitBankDetails(true).await().takeIf { it }?.let { success ->
            val eligibilityViewModel = fragment.eligibilityViewModel2
            eligibilityViewModel.navigateToMilestone(EligibilityMilestone.BANK_CONFIRMATION)
        }
    }
}

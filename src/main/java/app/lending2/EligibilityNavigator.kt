/*
 * Picks the next eligibility screen from the milestone that has just been reached and dispatches
 * it through the view model's navigator. The employment and bank milestones first fetch the
 * lending overview, and any decline reason other than NONE sends the user back instead of forward.
 * The document-selection and previous-address steps read the chosen document type from state, and
 * `navigate` only dispatches a forward instruction when a destination was produced.
 */
package app.lending2

import androidx.navigation.NavDirections
import app.iddocument.LicenceNavigation
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType

class EligibilityNavigator(
    private val milestone: EligibilityMilestone,
    private val viewModel: EligibilityViewModel
) {

    /**
     * A decline triggers a Back instruction and returns null, so `navigate` dispatches nothing
     * further; otherwise a valid salary account leads to bank confirmation.
     */
    private fun employmentDestination(data: LendingOverviewResponse): NavDirections? {
        if (data.decline.declineReason != DeclineReason.NONE) {
            viewModel.navigateBack()
            return null
        }

        // A missing salary account counts as invalid, which leads to the bank form.
        return if (data.eligibleRequirement.salaryBankAccount?.isValidBankAccount == true) {
            GlobalNavDirections.actionGlobalBankConfirmation()
        } else {
            GlobalNavDirections.actionGlobalBankForm()
        }

    }

    /**
     * Shared by BANK_FORMS and BANK_CONFIRMATION, so both screens lead to KYC document selection
     * unless the overview now carries a decline.
     */
    private fun bankFormsDestination(data: LendingOverviewResponse): NavDirections? {
        if (data.decline.declineReason != DeclineReason.NONE) {
            viewModel.navigateBack()
            return null
        }
        return GlobalNavDirections.actionGlobalKycDocumentSelection()
    }

    suspend fun navigate() {
        val destination = when (milestone) {
            // The employment screen is skipped only when `isEmploymentDetailsComplete`, which
            // reads `hasReviewedProductDisclosure` from state.
            EligibilityMilestone.INITIAL -> if (!viewModel.state.isEmploymentDetailsComplete()) GlobalNavDirections.actionGlobalEmploymentDetails() else GlobalNavDirections.actionGlobalKycDocumentSelection()
            EligibilityMilestone.INITIAL_REDO -> GlobalNavDirections.actionGlobalKycDocumentSelection()
            EligibilityMilestone.EMPLOYMENT_DETAILS -> employmentDestination(viewModel.lendingService.getLendingOverview())
            EligibilityMilestone.BANK_FORMS -> bankFormsDestination(viewModel.lendingService.getLendingOverview())
            EligibilityMilestone.BANK_CONFIRMATION -> bankFormsDestination(viewModel.lendingService.getLendingOverview())
            // `currentDocumentType` throws IllegalStateException if no document was chosen, so
            // this step and PREVIOUS_ADDRESS need a prior `selectDocumentType` call.
            EligibilityMilestone.DOCUMENT_SELECTION -> when (viewModel.state.currentDocumentType()) {
                KycDocumentType.DRIVING_LICENCE -> GlobalNavDirections.actionGlobalKycDriversLicenceStateSelection()
                KycDocumentType.PASSPORT -> GlobalNavDirections.actionGlobalKycPassportDetails()
                KycDocumentType.MEDICARE_CARD -> GlobalNavDirections.actionGlobalKycMedicareDetails()
            }
            EligibilityMilestone.DRIVERS_LICENSE_DETAILS -> LicenceNavigation.forDocument(KycDocumentType.DRIVING_LICENCE)
            EligibilityMilestone.PASSPORT_DETAILS -> LicenceNavigation.forDocument(KycDocumentType.PASSPORT)
            EligibilityMilestone.MEDICARE_DETAILS -> LicenceNavigation.forDocument(KycDocumentType.MEDICARE_CARD)
            // The address screen is given the milestone it will report on completion, so the
            // current address leads to the previous address.
            EligibilityMilestone.PERSONAL_DETAILS -> GlobalNavDirections.actionGlobalKycAddress(EligibilityMilestone.CURRENT_ADDRESS)
            EligibilityMilestone.CURRENT_ADDRESS -> GlobalNavDirections.actionGlobalKycAddress(EligibilityMilestone.PREVIOUS_ADDRESS)
            EligibilityMilestone.PREVIOUS_ADDRESS -> GlobalNavDirections.actionGlobalSummary(viewModel.state.currentDocumentType())
            // The summary is the last step: the user is sent back and no forward destination is
            // produced.
            EligibilityMilestone.SUMMARY -> {
                viewModel.navigateBack()
                null
            }
            else -> null
        }

        // Cases that already called `navigateBack` yield null here, so only their Back instruction
        // is sent.
        destination?.also {
            viewModel.navigator.dispatch(NavInstruction.To(it))
        }
    }

}

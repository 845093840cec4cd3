/*
 * Records a button-tap event for the tapped KYC document row, then stores that document type in
 * the fragment's eligibility view model and asks it to navigate to the document selection
 * milestone, in that order.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.ActionNames

class DocumentSelectionTracker(private val target: KycDocumentSelectionFragment, private val documentTypeRow: KycDocumentTypeRowItem) {
    suspend operator fun invoke() {
        // This when has no else branch, so it must cover every KycDocumentType; a new document
        // type needs its own action name here.
        val action = when (documentTypeRow.documentType) {
            KycDocumentType.MEDICARE_CARD ->
                ActionNames.MEDICARE_CARD
            KycDocumentType.PASSPORT ->
                ActionNames.PASSPORT
            KycDocumentType.DRIVING_LICENCE ->
                ActionNames.DRIVERS_LICENCE
        }

        target.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(action)))
        target.eligibilityViewModel2.selectDocumentType(documentTypeRow.documentType)
        target.eligibilityViewModel2.navigateToMilestone(EligibilityMilestone.DOCUMENT_SELECTION)

    }
}

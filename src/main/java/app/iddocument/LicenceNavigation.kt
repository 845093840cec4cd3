package app.iddocument

import androidx.navigation.NavDirections
import au.com.valbetec.NavEligibilityFormsDirections
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType

/**
 * Where the eligibility forms go once an identity document's details are in: the personal details,
 * for that document (EligibilityNavigator's licence, passport and Medicare milestones; written from
 * that caller).
 */
object LicenceNavigation {

    fun forDocument(type: KycDocumentType): NavDirections =
        NavEligibilityFormsDirections.actionGlobalKycPersonalDetails(type)
}

/*
 * Builds the NavDirections a NavController follows for the eligibility forms' global actions.
 * Actions with no arguments return ActionOnlyNavDirections over the action id. The four that carry
 * data wrap the id and a new Bundle in the private WithArgs. Each call builds its own Bundle, so
 * no state is shared and the factories can be called in any order.
 */
package au.com.valbetec

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType

/**
 * The global actions of the eligibility forms graph (res/xml/nav_eligibility_forms.xml), as Safe Args
 * writes them for a graph: one factory per action, the arguments under the names the screens read.
 */
object NavEligibilityFormsDirections {

    /**
     * Meets NavDirections by exposing the action id and the prepared Bundle as its two properties,
     * which the navigator reads when it follows the action.
     */
    private data class WithArgs(override val actionId: Int, override val arguments: Bundle) : NavDirections

    fun actionGlobalEmploymentDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_global_employment_details)

    fun actionGlobalBankForm(): NavDirections = ActionOnlyNavDirections(R.id.action_global_bank_form)

    fun actionGlobalBankConfirmation(): NavDirections = ActionOnlyNavDirections(R.id.action_global_bank_confirmation)

    fun actionGlobalKycDocumentSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_kyc_document_selection)

    fun actionGlobalKycDriversLicenceStateSelection(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_kyc_drivers_licence_state_selection)

    fun actionGlobalKycPassportDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_global_kyc_passport_details)

    fun actionGlobalKycMedicareDetails(): NavDirections = ActionOnlyNavDirections(R.id.action_global_kyc_medicare_details)

    /**
     * "idType" is the key the destination reads. putSerializable requires KycDocumentType to be
     * Serializable.
     */
    fun actionGlobalKycPersonalDetails(idType: KycDocumentType): NavDirections =
        WithArgs(R.id.action_global_kyc_personal_details, Bundle().apply { putSerializable("idType", idType) })

    /**
     * The key "eligibilityMilestone" must match the argument name in the graph, or the destination
     * does not find the value.
     */
    fun actionGlobalKycAddress(eligibilityMilestone: EligibilityMilestone): NavDirections =
        WithArgs(R.id.action_global_kyc_address, Bundle().apply { putSerializable("eligibilityMilestone", eligibilityMilestone) })

    /**
     * The summary gets the chosen document under "selectedDocument", not under the "idType" key
     * the personal details action uses.
     */
    fun actionGlobalSummary(selectedDocument: KycDocumentType): NavDirections =
        WithArgs(R.id.action_global_summary, Bundle().apply { putSerializable("selectedDocument", selectedDocument) })

    fun actionGlobalNavWebview(url: String): NavDirections =
        WithArgs(R.id.action_global_nav_webview, Bundle().apply { putString("url", url) })
}

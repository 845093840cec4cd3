/*
 * Groups a user's bank-linking state: the pending required action, the linked institution, and the
 * connection and consent flags.
 */
package au.com.valbetec.data.model.user

data class UserBankingDetails(
    val userAction: RequiredUserActionType,
    val linkedInstitutionId: String,
    val linkedInstitutionName: String,
    val canSelectBank: Boolean,
    val isBankConnected: Boolean,
    val consentStatus: ConsentState,
)

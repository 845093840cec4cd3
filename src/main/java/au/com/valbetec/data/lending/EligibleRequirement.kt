/*
 * Turns the lending eligibility flags read from JSON into a progress state, and that state into
 * the eligibility milestone to show. The state getter checks the flags in a fixed order, so an
 * earlier missing step hides later ones; the milestone getter uses only that state and the salary
 * account's validity. Both getters recompute on each read, so changing the var fields changes
 * their results.
 */
package au.com.valbetec.data.lending

import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.utils.enums.KYCStateType
import com.google.gson.annotations.SerializedName

data class EligibleRequirement(
    @SerializedName("kycStatus") var kycStatus: KYCStateType = KYCStateType.UNKNOWN,
    @SerializedName("hasEmploymentDetail") private var hasEmploymentDetail: Boolean = false,
    @SerializedName("hasBriviZo") private var hasBriviZo: Boolean = false,
    @SerializedName("isReviewingBriviZo") private var isReviewingBriviZo: Boolean = false,
    @SerializedName("hasBankAccountDetail") private var hasBankAccountDetail: Boolean = false,
    @SerializedName("useFrankieKyc") private var useFrankieKyc: Boolean = false,
    @SerializedName("salaryBankAccount") val salaryBankAccount: BankAccountLending? = null,
    @SerializedName("isKycExpired") val isKycExpired: Boolean = false
) {
    val state: State
        get() {
            // With hasEmploymentDetail false the result is INITIAL whatever the other flags say;
            // KYC status counts only once bank details exist and no review is pending.
            return when {
                !hasEmploymentDetail -> State.INITIAL
                isReviewingBriviZo -> State.VERIFYING_EMPLOYMENT
                !hasBankAccountDetail -> State.EMPLOYMENT_CONFIRMED
                else -> when (kycStatus) {
                    KYCStateType.NOT_STARTED -> State.BANK_DETAILS_CONFIRMED
                    KYCStateType.CREATED_APPLICANT -> State.KYC_CREATED_APPLICANT
                    KYCStateType.IN_PROCESSING -> State.KYC_IN_PROCESSING
                    // UNKNOWN, the default, and any other unlisted status also give KYC_FAILED.
                    KYCStateType.FAILED, KYCStateType.BLOCKED -> State.KYC_FAILED
                    KYCStateType.SUCCESS -> State.KYC_SUCCESS
                    else -> State.KYC_FAILED
                }
            }
        }

    enum class State {
        INITIAL,
        VERIFYING_EMPLOYMENT,
        EMPLOYMENT_CONFIRMED,
        BANK_DETAILS_CONFIRMED,
        KYC_CREATED_APPLICANT,
        KYC_IN_PROCESSING,
        KYC_FAILED,
        KYC_SUCCESS
    }

    val eligibilityMilestone: EligibilityMilestone?
        get() {
            return when (state) {
                State.INITIAL -> EligibilityMilestone.INITIAL
                // Example: a pending review with a valid salary account gives BANK_CONFIRMATION,
                // while a null account gives BANK_FORMS; every KYC state after
                // BANK_DETAILS_CONFIRMED gives null.
                State.VERIFYING_EMPLOYMENT, State.EMPLOYMENT_CONFIRMED ->
                    if (salaryBankAccount?.isValidBankAccount == true) {
                        EligibilityMilestone.BANK_CONFIRMATION
                    } else {
                        EligibilityMilestone.BANK_FORMS
                    }
                State.BANK_DETAILS_CONFIRMED -> EligibilityMilestone.DOCUMENT_SELECTION
                else -> null
            }
        }
}

/*
 * Gson model of a borrow overview. nextPayDay, approximateTaxRefundDate and availableCashoutAmount
 * default to empty or zero, and eligibility defaults to not eligible, when Kotlin code leaves
 * those arguments out; repaymentAction has no default and must always be given.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class BorrowOverview(
    @SerializedName("nextPayDay")
    val nextPayDay: String = "",
    @SerializedName("availableCashoutAmount")
    val availableCashoutAmount: Int = 0,
    @SerializedName("allActivities")
    val allActivities: List<ActivitiesItem?>?,
    @SerializedName("repaymentAction")
    val repaymentAction: RepaymentAction,
    @SerializedName("approximateTaxRefundDate")
    val approximateTaxRefundDate: String = "",
    @SerializedName("loanApplicationId")
    val loanApplicationId: String?,
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("productName")
    val productName: String?,
    /** Whether the user can still cash out (RemainingRepaymentsHandler: an eligible user's early repayment is made without asking). */
    @SerializedName("eligibility")
    val eligibility: Eligibility = Eligibility(false),
) {
    /**
     * Wraps the single isEligible flag so the nested JSON eligibility object maps to one value.
     */
    data class Eligibility(@SerializedName("isEligible") val isEligible: Boolean)
}

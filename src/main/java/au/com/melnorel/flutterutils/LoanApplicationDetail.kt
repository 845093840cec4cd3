/*
 * Holds one loan application read from JSON by Gson, with each SerializedName giving the JSON key
 * for its property. Amounts, terms and counts stay as strings, the items list maps to
 * LoanInfoItem, status maps to LoanApplicationStatus by constant name, and resumeStep maps from
 * lowercase step keys.
 */
package au.com.melnorel.flutterutils

import datetime.Timestamp
import com.google.gson.annotations.SerializedName

data class LoanApplicationDetail(
  @SerializedName("id") val id: String?,
  @SerializedName("userId") val userId: String?,
  @SerializedName("productKey") val productKey: String?,
  @SerializedName("status") val status: LoanApplicationStatus,
  @SerializedName("loanAmount") val loanAmount: String?,
  @SerializedName("loanTermDays") val loanTermDays: String?,
  @SerializedName("loanPurposeCategory") val loanPurposeCategory: String?,
  @SerializedName("loanPurposeSubcategory") val loanPurposeSubcategory: String?,
  @SerializedName("repaymentFrequency") val repaymentFrequency: String?,
  @SerializedName("numberOfRepayments") val numberOfRepayments: String?,
  @SerializedName("items") val items: List<LoanInfoItem>,
  @SerializedName("resumeStep") val resumeStep: ResumeStep?,
  @SerializedName("approvedAt") val approvedAt: Timestamp?,
  @SerializedName("cancelledAt") val cancelledAt: Timestamp?,
  @SerializedName("createdAt") val createdAt: Timestamp?,
  @SerializedName("disbursedAt") val disbursedAt: Timestamp?,
  @SerializedName("settledAt") val settledAt: Timestamp?,
  @SerializedName("submittedAt") val submittedAt: Timestamp?,
  @SerializedName("updatedAt") val updatedAt: Timestamp?,
) {
  /**
   * Gson reads the lowercase JSON names onto these constants, and order numbers them 1 to 4 in
   * declaration order, so Review(4) sorts after Debt(3).
   */
  enum class ResumeStep(val order: Int) {
    @SerializedName("income") Income(1),
    @SerializedName("expense") Expense(2),
    @SerializedName("debt") Debt(3),
    @SerializedName("review") Review(4)
  }
}

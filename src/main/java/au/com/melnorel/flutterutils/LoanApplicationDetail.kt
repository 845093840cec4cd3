package au.com.melnorel.flutterutils

import datetime.Timestamp
import serialization.JsonFieldName

/**
 * Only status and items are non-nullable. Amounts, term and repayment count are kept as strings,
 * so callers must parse them before doing arithmetic.
 */
data class LoanApplicationDetail(
  @JsonFieldName("id") val id: String?,
  @JsonFieldName("userId") val userId: String?,
  @JsonFieldName("productKey") val productKey: String?,
  @JsonFieldName("status") val status: LoanApplicationStatus,
  @JsonFieldName("loanAmount") val loanAmount: String?,
  @JsonFieldName("loanTermDays") val loanTermDays: String?,
  @JsonFieldName("loanPurposeCategory") val loanPurposeCategory: String?,
  @JsonFieldName("loanPurposeSubcategory") val loanPurposeSubcategory: String?,
  @JsonFieldName("repaymentFrequency") val repaymentFrequency: String?,
  @JsonFieldName("numberOfRepayments") val numberOfRepayments: String?,
  @JsonFieldName("items") val items: List<LoanInfoItem>,
  @JsonFieldName("resumeStep") val resumeStep: ResumeStep?,
  @JsonFieldName("approvedAt") val approvedAt: Timestamp?,
  @JsonFieldName("cancelledAt") val cancelledAt: Timestamp?,
  @JsonFieldName("createdAt") val createdAt: Timestamp?,
  @JsonFieldName("disbursedAt") val disbursedAt: Timestamp?,
  @JsonFieldName("settledAt") val settledAt: Timestamp?,
  @JsonFieldName("submittedAt") val submittedAt: Timestamp?,
  @JsonFieldName("updatedAt") val updatedAt: Timestamp?,
) {
  /**
   * The order values run 1 to 4 in declaration order, so sorting by order matches sorting by
   * ordinal. Keep both in step when adding a step.
   */
  enum class ResumeStep(val order: Int) {
    /**
     * The wire names are lowercase, unlike the constant names.
     */
    @JsonFieldName("income") Income(1),
    @JsonFieldName("expense") Expense(2),
    @JsonFieldName("debt") Debt(3),
    @JsonFieldName("review") Review(4)
  }
}

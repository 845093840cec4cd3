/*
 * Immutable data class for one loan application, so equals, hashCode and copy come from its
 * constructor values. Lifecycle timestamps are nullable strings, while createdAt and updatedAt are
 * required.
 */
package au.com.melnorel.flutterutils

data class LoanApplication(
    val id: String,
    val userId: String,
    val productKey: String,
    val status: LoanApplicationStatus = LoanApplicationStatus.UNSPECIFIED,
    val loanAmount: Int?,
    val loanTermDays: Int?,
    val loanPurposeCategory: String?,
    val loanPurposeSubcategory: String?,
    val repaymentFrequency: SharedFrequency = SharedFrequency.UNSPECIFIED,
    val numberOfRepayments: Int?,
    val cancelledAt: String?,
    val submittedAt: String?,
    val disbursedAt: String?,
    val settledAt: String?,
    val createdAt: String,
    val updatedAt: String
) {
    /**
     * UNSPECIFIED is the default for repaymentFrequency.
     */
    enum class SharedFrequency {
        UNSPECIFIED,
        MONTHLY,
        FORTNIGHTLY,
        WEEKLY
    }
}

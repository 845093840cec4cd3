package au.com.valbetec.data.lending

import au.com.valbetec.data.dashboard.Promotion
import com.google.gson.annotations.SerializedName

/**
 * This class is response for the overview of the user's lending.
 * @param bankAccountLending: The user's bank account.
 * @param loanSetting: The [LoanSetting] in order to borrow.
 * @param decline: The [Decline] detail for viewing if the user is declined.
 * @param recentBorrowings: The user's [RecentBorrowings].
 * @param eligibleRequirement: The [EligibleRequirement] for the user to be eligible to borrow money.
 * @param borrowOverview: The user's [BorrowOverview].
 * @param promotion: The [Promotion] to display to the user, if any.
 */
data class LendingOverviewResponse(
  @SerializedName("bankAccount") val bankAccountLending: BankAccountLending,
  @SerializedName("loanSetting") val loanSetting: LoanSetting,
  @SerializedName("decline") val decline: Decline,
  @SerializedName("recentBorrowings") val recentBorrowings: RecentBorrowings,
  @SerializedName("eligibleRequirement") val eligibleRequirement: EligibleRequirement,
  @SerializedName("borrowOverview") val borrowOverview: BorrowOverview,
  @SerializedName("promotion") val promotion: Promotion?
) {
  /**
   * Whether the user has been declined, i.e. the decline reason is not [DeclineReason.NONE].
   */
  val isDeclined: Boolean
    get() = decline.declineReason != DeclineReason.NONE

  /**
   * True when the eligible requirement is [EligibleRequirement.State.KYC_SUCCESS]
   * or the user has been declined.
   */
  val isEligibleOrDeclined: Boolean
    get() = eligibleRequirement.state == EligibleRequirement.State.KYC_SUCCESS || isDeclined
}

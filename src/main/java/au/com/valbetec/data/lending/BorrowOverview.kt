package au.com.valbetec.data.lending

import xn.b_2

/**
 * repaymentAction is the only field that has no default and cannot be null. Both the list and its
 * items may be null.
 */
data class BorrowOverview(
    @b_2("nextPayDay")
    val nextPayDay: String = "",
    @b_2("availableCashoutAmount")
    val availableCashoutAmount: Int = 0,
    @b_2("allActivities")
    val allActivities: List<ActivitiesItem?>?,
    @b_2("repaymentAction")
    val repaymentAction: RepaymentAction,
    @b_2("approximateTaxRefundDate")
    val approximateTaxRefundDate: String = "",
    @b_2("loanApplicationId")
    val loanApplicationId: String?,
    @b_2("productId")
    val productId: String?,
    @b_2("productName")
    val productName: String?
)

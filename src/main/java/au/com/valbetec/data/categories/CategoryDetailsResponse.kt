package au.com.valbetec.data.categories

import xn.b_2

/**
 * monthAmountStats may be null or hold nulls; dailyTransactions defaults to empty instead.
 */
data class CategoryDetailsResponse (
    @field:b_2("monthAmountStats") val monthAmountStatsResponse: List<MonthAmountStatsResponseItem?>? = null,
    @field:b_2("dailyTransactions") val dailyTransactions: List<DailyTransactionsItem> = emptyList()
)

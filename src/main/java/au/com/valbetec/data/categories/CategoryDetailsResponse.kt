/*
 * Pairs a category's monthly totals with its transactions grouped by day.
 */
package au.com.valbetec.data.categories

import com.google.gson.annotations.SerializedName

/**
 * The daily list defaults to empty, but the monthly list defaults to null.
 */
data class CategoryDetailsResponse (
    @field:SerializedName("monthAmountStats") val monthAmountStatsResponse: List<MonthAmountStatsResponseItem?>? = null,
    @field:SerializedName("dailyTransactions") val dailyTransactions: List<DailyTransactionsItem> = emptyList()
)

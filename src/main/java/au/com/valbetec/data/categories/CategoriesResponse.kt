package au.com.valbetec.data.categories

import au.com.valbetec.data.dashboard.CategoriesItem
import xn.b_2

/**
 * Both lists default to null, not empty, and may contain null entries.
 */
data class CategoriesResponse (
    @field:b_2("categoryAmountStats") val categoryAmountStats: List<CategoriesItem?>? = null,
    @field:b_2("monthAmountStats") val monthAmountStatsResponse: List<MonthAmountStatsResponseItem?>? = null
)

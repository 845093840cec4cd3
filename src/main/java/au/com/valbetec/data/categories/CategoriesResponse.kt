/*
 * Carries spending totals per category and per month in one response, reusing the dashboard's
 * CategoriesItem.
 */
package au.com.valbetec.data.categories

import au.com.valbetec.data.dashboard.CategoriesItem
import com.google.gson.annotations.SerializedName

/**
 * Both lists and their entries may be null.
 */
data class CategoriesResponse (
    @field:SerializedName("categoryAmountStats") val categoryAmountStats: List<CategoriesItem?>? = null,
    @field:SerializedName("monthAmountStats") val monthAmountStatsResponse: List<MonthAmountStatsResponseItem?>? = null
)

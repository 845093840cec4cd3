/*
 * Pairs a month string with its total amount, defaulting to empty text and 0.0.
 */
package au.com.valbetec.data.categories

import com.google.gson.annotations.SerializedName

data class MonthAmountStatsResponseItem (
    @field:SerializedName("amount") val amount: Double = 0.0,
    @field:SerializedName("month") val month: String = ""
)

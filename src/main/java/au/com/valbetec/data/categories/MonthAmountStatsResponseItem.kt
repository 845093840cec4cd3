package au.com.valbetec.data.categories

import xn.b_2

/**
 * Missing fields give amount 0.0 and an empty month string, never null.
 */
data class MonthAmountStatsResponseItem (
    @field:b_2("amount") val amount: Double = 0.0,
    @field:b_2("month") val month: String = ""
)

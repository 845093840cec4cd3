package au.com.valbetec.data.categories

import xn.b_2

/**
 * transactions defaults to null, not empty, so callers must null-check it.
 */
data class DailyTransactionsItem (
    @field:b_2("date") val date: String = "",
    @field:b_2("transactions") val transactions: List<TransactionsItem>? = null
)

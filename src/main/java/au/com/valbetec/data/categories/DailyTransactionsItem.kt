/*
 * Groups one day's transactions under that date string; the list may be null.
 */
package au.com.valbetec.data.categories

import com.google.gson.annotations.SerializedName

data class DailyTransactionsItem (
    @field:SerializedName("date") val date: String = "",
    @field:SerializedName("transactions") val transactions: List<TransactionsItem>? = null
)

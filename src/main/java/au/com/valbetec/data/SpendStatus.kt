/*
 * Gson model of a transaction status, which defaults to empty when built without arguments.
 */
package au.com.valbetec.data

import com.google.gson.annotations.SerializedName

data class SpendStatus(
    @SerializedName(value = "transactionStatus")
    val transactionStatus: String = ""
)

/*
 * Gson model of one installment: amount and fee as doubles, with the date kept as a raw string.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class TraPayloadInstallment(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("date")
    val date: String,
    @SerializedName("fee")
    val fee: Double
)

/*
 * Request body Gson writes with four keys matching the property names; lastPayDay and
 * recurringFrequency are sent as plain strings.
 */
package au.com.valbetec.data.finance

import com.google.gson.annotations.SerializedName

data class ManualIncomeRequest(
    @SerializedName("bankAccountId")
    val bankAccountId: String,
    @SerializedName("lastPaidAmount")
    val lastPaidAmount: Float,
    @SerializedName("lastPayDay")
    val lastPayDay: String,
    @SerializedName("recurringFrequency")
    val recurringFrequency: String
)

package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * The total of the repayments the user chose to pay now.
 */
data class RepayEarlyAmount(
    @SerializedName("amount")
    val amount: Double
)

package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

/**
 * OneTimeRepayment model
 *
 * @property repaymentAmount
 * @property fee
 * @property repaymentDate
 * @property weekNumber
 */
data class OneTimeRepayment(
    @SerializedName("repaymentAmount") private val repaymentAmount: Int,
    @SerializedName("fee") private val fee: Int,
    @SerializedName("repaymentDate") private val repaymentDate: String,
    @SerializedName("weekNumber") private val weekNumber: Int,
)

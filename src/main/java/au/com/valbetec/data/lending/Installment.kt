/*
 * Describes one scheduled repayment: its amount, fee, due date as text, and whether that date was
 * postponed.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class Installment(
    @SerializedName("repaymentAmount") val repaymentAmount: Double,
    @SerializedName("fee") val fee: Double,
    @SerializedName("repaymentDate") val repaymentDate: String,
    @SerializedName("hasRepaymentDatePostponed") val hasRepaymentDatePostponed: Boolean
)

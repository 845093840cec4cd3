/*
 * JSON shape of an installment cash-out, carrying the amount, the cash-out date and the repayment
 * schedule; the promotion, tax refund date and bank account are nullable and may be absent.
 */
package au.com.valbetec.data.lending

import au.com.valbetec.data.dashboard.Promotion
import com.google.gson.annotations.SerializedName

data class InstallmentRequest(
    @SerializedName("amount") val amount: Int,
    @SerializedName("cashoutDate") val cashoutDate: String,
    @SerializedName("installments") val installments: List<Installment>,
    @SerializedName("promotionMessage") val promotionMessage: String?,
    @SerializedName("promotion") val promotion: Promotion?,
    @SerializedName("approximateTaxRefundDate") val approximateTaxRefundDate: String?,
    @SerializedName("bankAccount") val bankAccount: BankAccountMaskeNumber?
)

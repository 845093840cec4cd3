/*
 * Borrow request payload with whole-number amount and fee; agreeLoanAgreement defaults to true,
 * and installments may be null or hold nulls.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class BorrowRequestItem(
    @SerializedName("amount")
    val amount: Int = 0,
    @SerializedName("fee")
    val fee: Int = 0,
    @SerializedName("cashoutReason")
    val cashoutReason: String? = "",
    @SerializedName("installments")
    val installments: List<BorrowInstallment?>?,
    @SerializedName("agreeLoanAgreement")
    val agreeLoanAgreement: Boolean = true
)

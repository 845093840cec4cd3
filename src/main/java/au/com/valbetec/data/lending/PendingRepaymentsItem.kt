/*
 * Describes one pending repayment. Every field has a default, so the class gains a no-argument
 * constructor that Gson uses, letting absent keys keep those defaults.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class PendingRepaymentsItem(
    @field:SerializedName("date") val date: String = "",
    @field:SerializedName("directDebitAgreement") val directDebitAgreement: String = "",
    @field:SerializedName("amount") val amount: Int = 0,
    @field:SerializedName("loanType") val loanType: String = "",
    @field:SerializedName("loanAgreement") val loanAgreement: String = "",
    @field:SerializedName("fee") val fee: Int = 0
)

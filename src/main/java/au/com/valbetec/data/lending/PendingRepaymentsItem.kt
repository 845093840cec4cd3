package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * Every field has a default, so a missing key leaves an empty string or zero.
 */
data class PendingRepaymentsItem(
    @field:JsonFieldName("date") val date: String = "",
    @field:JsonFieldName("directDebitAgreement") val directDebitAgreement: String = "",
    @field:JsonFieldName("amount") val amount: Int = 0,
    @field:JsonFieldName("loanType") val loanType: String = "",
    @field:JsonFieldName("loanAgreement") val loanAgreement: String = "",
    @field:JsonFieldName("fee") val fee: Int = 0
)

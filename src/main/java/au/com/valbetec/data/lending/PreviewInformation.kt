/*
 * Pairs the loan agreement string with an abstract version that may be null.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class PreviewInformation(
    @field:SerializedName("abstractLoanAgreement") val abstractLoanAgreement: String?,
    @field:SerializedName("loanAgreement") val loanAgreement: String
)

package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * Only abstractLoanAgreement may be null; loanAgreement is declared non-null.
 */
data class PreviewInformation(
    @field:JsonFieldName("abstractLoanAgreement") val abstractLoanAgreement: String?,
    @field:JsonFieldName("loanAgreement") val loanAgreement: String
)

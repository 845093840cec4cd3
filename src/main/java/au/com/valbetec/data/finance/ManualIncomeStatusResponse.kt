package au.com.valbetec.data.finance

import json.JsonFieldName

/**
 * Every field, status included, is nullable, so callers must handle a response missing any of
 * them.
 */
data class ManualIncomeStatusResponse(
    @JsonFieldName("responseTitle")
    val responseTitle: String?,
    @JsonFieldName("responseDescription")
    val responseDescription: String?,
    @JsonFieldName("moreInformationUrl")
    val moreInformationUrl: String?,
    @JsonFieldName("status")
    val status: ManualIncomeStatus?
)

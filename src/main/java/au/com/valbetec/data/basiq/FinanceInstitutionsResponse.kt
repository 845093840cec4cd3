package au.com.valbetec.data.basiq

import json.JsonFieldName

/**
 * Wraps the InstitutionsDetail list together with two non-nullable message strings.
 */
data class FinanceInstitutionsResponse(
        @JsonFieldName("institutions")
        val institutions: List<InstitutionsDetail>,
        @JsonFieldName("warningMessage")
        val warningMessage: String,
        @JsonFieldName("disableMessage")
        val disableMessage: String
)

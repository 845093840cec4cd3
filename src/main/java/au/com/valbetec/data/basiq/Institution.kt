package au.com.valbetec.data.basiq

import json.JsonFieldName

/**
 * Carries only the institution id; BankUserDataInput nests it under its "institution" key.
 */
data class Institution(
        @JsonFieldName("id")
        val id: String
)

package au.com.valbetec.data.basiq

import json.JsonFieldName

/**
 * securityCode and secondaryLoginId default to null, so constructor callers may leave them out.
 */
data class BankUserDataInput(
        @JsonFieldName("loginId")
        val loginId: String,
        @JsonFieldName("password")
        val password: String,
        @JsonFieldName("institution")
        val institution: Institution,
        @JsonFieldName("securityCode")
        val securityCode: String?=null,
        @JsonFieldName("secondaryLoginId")
        val secondaryLoginId: String?=null

)

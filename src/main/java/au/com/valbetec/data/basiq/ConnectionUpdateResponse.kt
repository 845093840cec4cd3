package au.com.valbetec.data.basiq

import json.JsonFieldName

/**
 * All nine properties are non-nullable, including the three caption strings. expiresInSeconds is
 * an Int, unlike the other String fields.
 */
data class ConnectionUpdateResponse(
        @JsonFieldName("institutionId")
        val institutionId: String,
        @JsonFieldName("shortName")
        val shortName: String,
        @JsonFieldName("passwordCaption")
        val passwordCaption: String,
        @JsonFieldName("securityCodeCaption")
        val securityCodeCaption: String,
        @JsonFieldName("secondaryLoginIdCaption")
        val secondaryLoginIdCaption: String,
        @JsonFieldName("accessToken")
        val accessToken: String,
        @JsonFieldName("expiresInSeconds")
        val expiresInSeconds : Int,
        @JsonFieldName("apiConnectionUrl")
        val apiConnectionUrl: String,
        @JsonFieldName("apiContentType")
        val apiContentType: String
)

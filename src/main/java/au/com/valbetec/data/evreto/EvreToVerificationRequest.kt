package au.com.valbetec.data.evreto

import json.JsonFieldName

/**
 * Serialized as a single field named "verificationCode".
 */
data class EvreToVerificationRequest(
    @JsonFieldName(value = "verificationCode")
    val verificationCode: String
)

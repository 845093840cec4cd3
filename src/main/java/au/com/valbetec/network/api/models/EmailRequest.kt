package au.com.valbetec.network.api.models

import serialization.JsonFieldName

/**
 * Serialized as a JSON object whose only key is "email".
 */
data class EmailRequest(
    @field:JsonFieldName("email")
    val email: String,
)

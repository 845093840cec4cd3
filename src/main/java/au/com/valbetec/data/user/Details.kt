package au.com.valbetec.data.user

import serialization.JsonFieldName

/**
 * Each field is nullable and defaults to an empty string when omitted from a Kotlin constructor
 * call.
 */
data class Details(
    @JsonFieldName("firstName") val firstName: String? = "",
    @JsonFieldName("lastName") val lastName: String? = "",
    @JsonFieldName("mobile") val mobile: String? = ""
)

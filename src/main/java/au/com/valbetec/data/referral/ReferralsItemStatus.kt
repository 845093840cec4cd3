package au.com.valbetec.data.referral

import serialization.JsonFieldName

/**
 * All three fields are non-null strings; status stays a raw string.
 */
data class ReferralsItemStatus(
    @JsonFieldName("firstName") val firstName: String,
    @JsonFieldName("lastName") val lastName: String,
    @JsonFieldName("status") val status: String
)

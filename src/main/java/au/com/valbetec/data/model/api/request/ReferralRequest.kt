package au.com.valbetec.data.model.api.request

import serialization.JsonFieldName

/**
 * Request body carrying only the referrer identifier, sent as "referrerId".
 */
data class ReferralRequest(
    @JsonFieldName("referrerId") val referrerId: String,
)

package au.com.valbetec.data.lending

import serialization.JsonFieldName

/**
 * PartnerEmailPayload model
 *
 * @property requestModelType
 */
data class PartnerEmailPayload(
    @JsonFieldName("requestModelType") val requestModelType: String,
)

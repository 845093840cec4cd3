package au.com.valbetec.data.promotion

import au.com.valbetec.data.dashboard.Promotion
import serialization.JsonFieldName

/**
 * Both fields default to null, so either key may be absent.
 */
data class PromotionResponse(
    @JsonFieldName("promotion") val promotion: Promotion? = null,
    @JsonFieldName("error") val error: PromotionError? = null
)

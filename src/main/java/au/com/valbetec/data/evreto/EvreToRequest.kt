package au.com.valbetec.data.evreto

import json.JsonFieldName

/**
 * Renaming the property leaves the JSON key "productPartnerUserId" unchanged.
 */
data class EvreToRequest(
    @JsonFieldName(value = "productPartnerUserId")
    val partnerUserId: String
)

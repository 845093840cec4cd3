package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * Carries one required, non-null flag under the key requestCashoutFeedback.
 */
data class RequestCashoutFeedback(
    @JsonFieldName("requestCashoutFeedback")
    val requestCashoutFeedback: Boolean
)

package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * requestModelType is always required, while code may be null.
 */
data class VerificationCodePayLoad(
    @JsonFieldName("requestModelType")
    val requestModelType: String,
    @JsonFieldName("code")
    val code:String?
)

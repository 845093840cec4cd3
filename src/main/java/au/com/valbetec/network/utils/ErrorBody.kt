package au.com.valbetec.network.utils

import xn.JsonFieldName

/**
 * One error entry; each field is read from the JSON key named in its annotation.
 */
data class ErrorBody(@JsonFieldName("code") val code: String,
                     @JsonFieldName("briefMessage") val briefMessage: String,
                     @JsonFieldName("detailMessage") val detailMessage: String
)

package au.com.valbetec.data

import json.JsonFieldName

/**
 * The property name matches the JSON key, and it defaults to an empty string when no value is
 * given.
 */
data class SpendStatus(
    @JsonFieldName(value = "transactionStatus")
    val transactionStatus: String = ""
)

package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * amount and fee are Doubles, while date stays an unparsed String here.
 */
data class TraPayloadInstallment(
    @JsonFieldName("amount")
    val amount: Double,
    @JsonFieldName("date")
    val date: String,
    @JsonFieldName("fee")
    val fee: Double
)

package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * Every field is non-null with no default; amount is carried as a Double.
 */
data class PayIdInformationResponse(
    @field:JsonFieldName("status") val status: String,
    @field:JsonFieldName("payId") val payId: String,
    @field:JsonFieldName("payIdReference") val payIdReference: String,
    @field:JsonFieldName("amount") val amount: Double,
    @field:JsonFieldName("accountName") val accountName: String,
    @field:JsonFieldName("bsb") val bsb: String,
    @field:JsonFieldName("accountNumber") val accountNumber: String
)

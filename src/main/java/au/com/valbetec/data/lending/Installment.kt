package au.com.valbetec.data.lending

import serialization.JsonFieldName

/**
 * The repayment date stays a raw string and is not parsed here.
 */
data class Installment(
    @JsonFieldName("repaymentAmount") val repaymentAmount: Double,
    @JsonFieldName("fee") val fee: Double,
    @JsonFieldName("repaymentDate") val repaymentDate: String,
    @JsonFieldName("hasRepaymentDatePostponed") val hasRepaymentDatePostponed: Boolean
)

package au.com.valbetec.data.lending

import serialization.JsonFieldName

/**
 * OneTimeRepayment model
 *
 * @property repaymentAmount
 * @property fee
 * @property repaymentDate
 * @property weekNumber
 */
data class OneTimeRepayment(
    @JsonFieldName("repaymentAmount") private val repaymentAmount: Int,
    @JsonFieldName("fee") private val fee: Int,
    @JsonFieldName("repaymentDate") private val repaymentDate: String,
    @JsonFieldName("weekNumber") private val weekNumber: Int,
)

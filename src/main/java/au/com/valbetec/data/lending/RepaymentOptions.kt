package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * Wraps the list under the repayments key; it is non-null with no default.
 */
data class RepaymentOptions(
    @field:JsonFieldName("repayments")
    val repayments: List<Repayments>
)

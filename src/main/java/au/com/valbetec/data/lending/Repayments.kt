package au.com.valbetec.data.lending

import json.JsonFieldName

/**
 * isSelected has no JsonFieldName and is private, yet it still counts in equals and copy.
 */
data class Repayments(
    @JsonFieldName("information")
    val information: String?,
    @JsonFieldName("attention")
    val attention: String?,
    @JsonFieldName("installments")
    val installments: List<Installment>,
    private var isSelected: Boolean
)

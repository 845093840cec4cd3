package au.com.valbetec.data.finance

import json.JsonFieldName

/**
 * All four fields are non-null, so every request carries each value.
 */
data class ManualIncomeRequest(
    @JsonFieldName("bankAccountId")
    val bankAccountId: String,
    @JsonFieldName("lastPaidAmount")
    val lastPaidAmount: Float,
    @JsonFieldName("lastPayDay")
    val lastPayDay: String,
    @JsonFieldName("recurringFrequency")
    val recurringFrequency: String
)

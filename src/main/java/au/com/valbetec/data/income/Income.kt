package au.com.valbetec.data.income

import json.JsonFieldName

/**
 * Only isChecked is mutable and nullable; every other field defaults to empty or zero.
 */
data class Income(

    @field:JsonFieldName("date") val date: String = "",

    @field:JsonFieldName("amount") val amount: Double = 0.0,

    @field:JsonFieldName("description") val description: String = "",

    @field:JsonFieldName("transactionId") val transactionId: Int = 0,

    @field:JsonFieldName("isChecked") var isChecked: Boolean? = false
)

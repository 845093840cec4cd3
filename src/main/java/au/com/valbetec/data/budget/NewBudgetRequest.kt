package au.com.valbetec.data.budget

import serialization.JsonFieldName

/**
 * The frequency is sent as a plain String here, unlike the enum in BudgetResponse. The list and
 * its items may be null.
 */
data class NewBudgetRequest(
    @field:JsonFieldName("recurringFrequency")
    val recurringFrequency: String = "",
    @field:JsonFieldName("newBudgetUpdates")
    val newBudgetUpdates: List<NewBudgetUpdatesItem?>?,
    @field:JsonFieldName("startDate")
    val startDate: String = ""
)

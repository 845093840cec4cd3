package au.com.valbetec.data.budget

import serialization.JsonFieldName

/**
 * hide and newEstimatedBudget are nullable despite their defaults. budgetId defaults to 0.
 */
data class NewBudgetUpdatesItem(
    @field:JsonFieldName("hide")
    val hide: Boolean? = false,
    @field:JsonFieldName("budgetId")
    val budgetId: Int = 0,
    @field:JsonFieldName("newEstimatedBudget")
    val newEstimatedBudget: Int? = 0
)

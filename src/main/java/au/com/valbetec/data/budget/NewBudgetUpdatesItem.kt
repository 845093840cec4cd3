/*
 * Gson-mapped change to one budget, identified by budgetId; hide and newEstimatedBudget are
 * nullable, defaulting to false and 0.
 */
package au.com.valbetec.data.budget

import com.google.gson.annotations.SerializedName

data class NewBudgetUpdatesItem(
    @field:SerializedName("hide")
    val hide: Boolean? = false,
    @field:SerializedName("budgetId")
    val budgetId: Int = 0,
    @field:SerializedName("newEstimatedBudget")
    val newEstimatedBudget: Int? = 0
)

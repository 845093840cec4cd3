/*
 * Gson-mapped body for creating budgets; unlike BudgetResponse, recurringFrequency is a plain
 * String, so no enum adapter applies to it.
 */
package au.com.valbetec.data.budget

import com.google.gson.annotations.SerializedName

data class NewBudgetRequest(
    @field:SerializedName("recurringFrequency")
    val recurringFrequency: String = "",
    @field:SerializedName("newBudgetUpdates")
    val newBudgetUpdates: List<NewBudgetUpdatesItem?>?,
    @field:SerializedName("startDate")
    val startDate: String = ""
)

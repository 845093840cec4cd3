/*
 * Holds one category's budget row as read by Gson; the budget and hide fields are vars, so they
 * can change after parsing.
 */
package au.com.valbetec.data.budget

import com.google.gson.annotations.SerializedName

/**
 * When built in Kotlin without calculatedHide, it copies the isHide argument:
 * UserBudgetsItem(isHide = true) gives calculatedHide true. Unlike hide, it is nullable.
 */
data class UserBudgetsItem (
    @field:SerializedName("categoryTitle") val categoryTitle: String = "",
    @field:SerializedName("categoryCode") val categoryCode: String = "",
    @field:SerializedName("estimatedBudget") var estimatedBudget: Double = 0.0,
    @field:SerializedName("calculatedBudget") var calculatedBudget: Int = 0,
    @field:SerializedName("hide") var isHide: Boolean = false,
    @field:SerializedName("calculatedHide") var calculatedHide: Boolean? = isHide,
    @field:SerializedName("id") val id: Int = 0,
    @field:SerializedName("actualSpending") val actualSpending: Double = 0.0
)

package au.com.valbetec.data.budget

import xn.b_2

/**
 * When calculatedHide is not passed, it copies the hide value given in the same constructor call,
 * not false.
 */
data class UserBudgetsItem (
    @field:b_2("categoryTitle") val categoryTitle: String = "",
    @field:b_2("categoryCode") val categoryCode: String = "",
    @field:b_2("estimatedBudget") var estimatedBudget: Double = 0.0,
    @field:b_2("calculatedBudget") var calculatedBudget: Int = 0,
    @field:b_2("hide") var hide: Boolean = false,
    @field:b_2("calculatedHide") var calculatedHide: Boolean? = hide,
    @field:b_2("id") val id: Int = 0,
    @field:b_2("actualSpending") val actualSpending: Double = 0.0
)

/*
 * Describes one transaction as Gson reads it: date, amount, account name, merchant and description
 * text, category, and logo URLs.
 */
package au.com.valbetec.data.categories

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null val with a default, so an item built in Kotlin without arguments has
 * empty strings and an amount of 0.0. categoryTitle and categoryCode use the same serialized names
 * as in UserBudgetsItem.
 */
data class TransactionsItem (
    @field:SerializedName("date")                        val date                        : String = "",
    @field:SerializedName("amount")                      val amount                      : Double = 0.0,
    @field:SerializedName("financialAccountName")        val financialAccountName        : String = "",
    @field:SerializedName("merchant")                    val merchant                    : String = "",
    @field:SerializedName("description")                 val description                 : String = "",
    @field:SerializedName("merchantLogoUrl")             val merchantLogoUrl             : String = "",
    @field:SerializedName("categoryTitle")               val categoryTitle               : String = "",
    @field:SerializedName("categoryCode")                val categoryCode                : String = "",
    @field:SerializedName("financialInstitutionLogoUrl") val financialInstitutionLogoUrl : String = ""
)

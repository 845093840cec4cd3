/*
 * One account entry inside ManualIncomeAccountsResponse, mapped by Gson with serialized names
 * equal to the property names.
 */
package au.com.valbetec.data.finance

import com.google.gson.annotations.SerializedName

/**
 * Only text fields are nullable; a missing flag or amount key reads as false or 0.
 */
data class ManualIncomeAccount(
    @SerializedName("financialAccountId")
    val financialAccountId: String?,
    @SerializedName("financialInstitutionId")
    val financialInstitutionId: String?,
    @SerializedName("financialInstitutionName")
    val financialInstitutionName: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("number")
    val number: String?,
    @SerializedName("productType")
    val productType: String?,
    @SerializedName("isSalaryAccount")
    val isSalaryAccount: Boolean,
    @SerializedName("balance")
    val balance: Float,
    @SerializedName("availableFunds")
    val availableFunds: Float
)

package au.com.valbetec.data.finance

import json.JsonFieldName

/**
 * The text fields are nullable, but the salary flag and both amounts are non-null primitives, so
 * callers never null-check them.
 */
data class ManualIncomeAccount(
    @JsonFieldName("financialAccountId")
    val financialAccountId: String?,
    @JsonFieldName("financialInstitutionId")
    val financialInstitutionId: String?,
    @JsonFieldName("financialInstitutionName")
    val financialInstitutionName: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("number")
    val number: String?,
    @JsonFieldName("productType")
    val productType: String?,
    @JsonFieldName("isSalaryAccount")
    val isSalaryAccount: Boolean,
    @JsonFieldName("balance")
    val balance: Float,
    @JsonFieldName("availableFunds")
    val availableFunds: Float
)

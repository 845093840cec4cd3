package au.com.valbetec.data.finance

import json.JsonFieldName

/**
 * The list is non-null, so callers can iterate it without a null check, though it may be empty.
 */
data class ManualIncomeAccountsResponse(
    @JsonFieldName("accounts")
    val accounts: List<ManualIncomeAccount>
)

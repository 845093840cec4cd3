/*
 * Wraps the accounts JSON array as a list of ManualIncomeAccount.
 */
package au.com.valbetec.data.finance

import com.google.gson.annotations.SerializedName

data class ManualIncomeAccountsResponse(
    @SerializedName("accounts")
    val accounts: List<ManualIncomeAccount>
)

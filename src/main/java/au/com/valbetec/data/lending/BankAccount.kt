/*
 * Gson-mapped bank account whose property names match the JSON keys; only isJointAccount is
 * non-null, the other fields are nullable.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class BankAccount(
    @SerializedName("accountName")
    val accountName: String?,
    @SerializedName("bsb")
    val bsb: String?,
    @SerializedName("accountNumber")
    val accountNumber: String?,
    @SerializedName("isJointAccount")
    val isJointAccount: Boolean
)

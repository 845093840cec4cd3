/*
 * Carries a user's bank login, password and target institution as a Gson-mapped object; the
 * security code and secondary login ID default to null, so callers can leave them out.
 */
package au.com.valbetec.data.basiq

import com.google.gson.annotations.SerializedName

data class BankUserDataInput(
        @SerializedName("loginId")
        val loginId: String,
        @SerializedName("password")
        val password: String,
        @SerializedName("institution")
        val institution: Institution,
        @SerializedName("securityCode")
        val securityCode: String?=null,
        @SerializedName("secondaryLoginId")
        val secondaryLoginId: String?=null

)

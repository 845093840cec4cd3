/*
 * Gson-mapped holder for one verification code, read from the JSON key "code".
 */
package au.com.valbetec.data.email

import com.google.gson.annotations.SerializedName

data class EmailVerification(
    @field:SerializedName("code")
    val code: String = ""
)

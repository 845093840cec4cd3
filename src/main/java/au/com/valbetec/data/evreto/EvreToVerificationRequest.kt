/*
 * Request body carrying a verification code, serialized by Gson under the key verificationCode.
 */
package au.com.valbetec.data.evreto

import com.google.gson.annotations.SerializedName

data class EvreToVerificationRequest(
    @SerializedName(value = "verificationCode")
    val verificationCode: String
)

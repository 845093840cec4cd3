/*
 * Request body pairing a required requestModelType string with a code that may be null.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class VerificationCodePayLoad(
    @SerializedName("requestModelType")
    val requestModelType: String,
    @SerializedName("code")
    val code:String?
)

package au.com.valbetec.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * The code sent by SMS to the user's mobile number.
 */
data class VerificationCodeRequest(
    @SerializedName("verificationCode")
    val verificationCode: String
)

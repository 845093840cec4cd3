package au.com.valbetec.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * The code from the sign-up email, sent to confirm the address.
 */
data class EmailVerificationCode(
    @SerializedName("verificationCode")
    val verificationCode: String
)

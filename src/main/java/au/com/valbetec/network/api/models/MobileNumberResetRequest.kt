package au.com.valbetec.network.api.models

import com.google.gson.annotations.SerializedName

/**
 * The number the user had and the email of the account, to move the account to a new number.
 */
data class MobileNumberResetRequest(
    @SerializedName("mobileNumber")
    val mobileNumber: String,
    @SerializedName("email")
    val email: String
)

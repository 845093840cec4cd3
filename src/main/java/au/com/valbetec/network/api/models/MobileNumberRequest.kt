package au.com.valbetec.network.api.models

import com.google.gson.annotations.SerializedName

/**
 * A mobile number in local form (04xxxxxxxx).
 */
data class MobileNumberRequest(
    @SerializedName("mobileNumber")
    val mobileNumber: String
)

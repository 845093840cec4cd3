package au.com.valbetec.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Names and mobile number of the user (PUT /v1/Users/detail).
 */
data class BuPutUserDetailRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("mobileNumber")
    val mobileNumber: String
)

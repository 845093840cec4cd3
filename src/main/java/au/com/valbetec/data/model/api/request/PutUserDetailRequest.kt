package au.com.valbetec.data.model.api.request

import com.google.gson.annotations.SerializedName

/**
 * Names only (PUT /v2/Users/detail), for a user whose mobile number is already set.
 */
data class PutUserDetailRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("lastName")
    val lastName: String
)

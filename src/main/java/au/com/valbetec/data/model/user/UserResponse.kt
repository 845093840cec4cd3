/*
 * Pairs the user's details with an employer that may be null and an onboarding flag, for Gson to
 * fill.
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("userDetail")
    val userDetail: UserDetail,
    @SerializedName("employer")
    val employer: Employer?,
    @SerializedName("hasBeenOnBoarded")
    val hasBeenOnBoarded: Boolean = false,
)

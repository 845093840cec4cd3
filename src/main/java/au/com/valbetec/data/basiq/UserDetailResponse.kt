/*
 * Gson-mapped pair of the user's details and employer, each read from its own JSON key.
 */
package au.com.valbetec.data.basiq

import au.com.valbetec.data.model.user.Employer
import au.com.valbetec.data.model.user.UserDetail
import com.google.gson.annotations.SerializedName

data class UserDetailResponse(
    @field:SerializedName("userDetail")
    val userDetail: UserDetail,

    @field:SerializedName("employer")
    val employer: Employer
)

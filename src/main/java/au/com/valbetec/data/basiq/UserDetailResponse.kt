package au.com.valbetec.data.basiq

import au.com.valbetec.data.model.user.Employer
import au.com.valbetec.data.model.user.UserDetail
import serialization.JsonFieldName

/**
 * Both parts are non-null with no defaults, so both must be supplied.
 */
data class UserDetailResponse(
    @field:JsonFieldName("userDetail")
    val userDetail: UserDetail,

    @field:JsonFieldName("employer")
    val employer: Employer
)

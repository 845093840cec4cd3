package au.com.valbetec.data.model.user

import json.JsonFieldName

/**
 * userDetail and employer must always be passed; only employer may be null.
 */
data class UserResponse(
    @JsonFieldName("userDetail")
    val userDetail: UserDetail,
    @JsonFieldName("employer")
    val employer: Employer?,
    @JsonFieldName("hasBeenOnBoarded")
    val hasBeenOnBoarded: Boolean = false,
)

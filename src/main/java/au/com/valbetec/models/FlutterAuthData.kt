package au.com.valbetec.models

import xn.JsonFieldName

/**
 * The annotations fix the JSON keys, so renaming a property keeps the wire format. Only the two
 * verified flags are non-nullable.
 */
data class FlutterAuthData(
    @JsonFieldName("userId") val userId: String?,
    @JsonFieldName("userEmail")
    val userEmail: String?,
    @JsonFieldName("firstName")
    val firstName: String?,
    @JsonFieldName("lastName")
    val lastName: String?,
    @JsonFieldName("shouldAskNotificationPermission")
    val shouldAskNotificationPermission: Boolean?,
    @JsonFieldName("emailVerified")
    val isEmailVerified: Boolean,
    @JsonFieldName("mobileVerified")
    val isMobileVerified: Boolean
)

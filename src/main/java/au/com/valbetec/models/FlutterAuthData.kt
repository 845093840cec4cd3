/*
 * Carries auth data parsed with Gson, each SerializedName fixing its JSON key; only the two
 * verified flags are non-null Booleans, while the other fields accept null.
 */
package au.com.valbetec.models

import com.google.gson.annotations.SerializedName

data class FlutterAuthData(
    @SerializedName("userId") val userId: String?,
    @SerializedName("userEmail")
    val userEmail: String?,
    @SerializedName("firstName")
    val firstName: String?,
    @SerializedName("lastName")
    val lastName: String?,
    @SerializedName("shouldAskNotificationPermission")
    val shouldAskNotificationPermission: Boolean?,
    @SerializedName("emailVerified")
    val isEmailVerified: Boolean,
    @SerializedName("mobileVerified")
    val isMobileVerified: Boolean
)

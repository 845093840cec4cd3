/*
 * Gson-mapped login rate limit settings: an on/off flag, a retry count, and check and block
 * windows in minutes.
 */
package au.com.valbetec.data.model

import com.google.gson.annotations.SerializedName

data class LoginRateLimit(
    @SerializedName("isEnabled")
    val isEnabled: Boolean,
    @SerializedName("retryCount")
    val retryCount: Int,
    @SerializedName("checkDurationInMinute")
    val checkDurationInMinute: Int,
    @SerializedName("blockedDurationInMinute")
    val blockedDurationInMinute: Int
)

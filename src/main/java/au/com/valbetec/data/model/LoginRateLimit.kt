package au.com.valbetec.data.model

import xn.b_2

/**
 * Each property's b_2 string repeats its own name.
 */
data class LoginRateLimit(
    @b_2("isEnabled")
    val isEnabled: Boolean,
    @b_2("retryCount")
    val retryCount: Int,
    @b_2("checkDurationInMinute")
    val checkDurationInMinute: Int,
    @b_2("blockedDurationInMinute")
    val blockedDurationInMinute: Int
)

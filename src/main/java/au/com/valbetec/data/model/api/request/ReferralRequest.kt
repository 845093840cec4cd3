/*
 * Request body that sends a single referrer identifier as the JSON field referrerId.
 */
package au.com.valbetec.data.model.api.request

import com.google.gson.annotations.SerializedName

data class ReferralRequest(
    @SerializedName("referrerId") val referrerId: String,
)

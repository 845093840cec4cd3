/*
 * One referred person's first and last name with a status string, read from JSON.
 */
package au.com.valbetec.data.referral

import com.google.gson.annotations.SerializedName

data class ReferralsItemStatus(
    @SerializedName("firstName") val firstName: String,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("status") val status: String
)

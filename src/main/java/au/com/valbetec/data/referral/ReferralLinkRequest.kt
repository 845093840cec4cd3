package au.com.valbetec.data.referral

import com.google.gson.annotations.SerializedName

/**
 * The share link made for the user's referral code.
 */
data class ReferralLinkRequest(
    @SerializedName("referralLink")
    val referralLink: String
)

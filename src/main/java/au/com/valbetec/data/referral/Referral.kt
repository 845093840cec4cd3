package au.com.valbetec.data.referral

import com.google.gson.annotations.SerializedName

/**
 * The user's own referral code and link, and the people who signed up with it.
 */
data class Referral(
    @SerializedName("referralCode")
    val referralCode: String?,
    @SerializedName("referralLink")
    val referralLink: String?,
    @SerializedName("referrals")
    val referrals: List<ReferralsItemStatus>? = null
)

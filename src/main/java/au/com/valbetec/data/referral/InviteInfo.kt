package au.com.valbetec.data.referral

/**
 * One step of the invite-friends explainer.
 */
data class InviteInfo(
    val title: String,
    val description: String
)

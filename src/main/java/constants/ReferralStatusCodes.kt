package constants

/**
 * The referral status the server sends for a referred friend who has not finished the identity
 * check; any other status shows as verified (ReferralStatusBinding).
 */
object ReferralStatusCodes {
    const val PENDING = "PENDING"
}

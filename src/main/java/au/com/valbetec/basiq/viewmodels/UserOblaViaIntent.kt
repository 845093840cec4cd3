package au.com.valbetec.basiq.viewmodels

/**
 * Why bank linking was started; the landing page routes on it and back from the landing page acts
 * on it. The first five are the cases of UserOblaViaIntentSwitchMap, in its order.
 */
enum class UserOblaViaIntent {
    NONE,
    LINK,
    MANAGE_ACCOUNT,
    EXTEND_CONSENT,
    RENEW_CONSENT,
    CheckConsentStatus,
}

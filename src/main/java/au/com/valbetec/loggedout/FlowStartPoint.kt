package au.com.valbetec.loggedout

/**
 * The start points for the various logged-out flows
 */
enum class FlowStartPoint {
    REGISTER,
    LOGIN,
    EMAIL_LOGIN,
    FORGOT_PASSWORD,
    /**
     * Passed as start points by navigateToLostNumber, navigateToResetMobileNumber and
     * navigateToForgotPasscode.
     */
    LOST_MOBILE_NUMBER,
    RESET_MOBILE_NUMBER,
    FORGOT_PASSCODE,
    REGISTER_FACEBOOK
}

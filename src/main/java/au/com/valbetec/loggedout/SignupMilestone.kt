/*
 * Steps of the registration, login, backup, Facebook registration and mobile reset flows, with
 * their verification or forgot steps where those exist.
 */
package au.com.valbetec.loggedout

enum class SignupMilestone {
    REGISTRATION_NAME,
    REGISTRATION_EMAIL,
    REGISTRATION_MOBILE,
    REGISTRATION_MOBILE_VERIFICATION,
    LOGIN_MOBILE,
    LOGIN_MOBILE_VERIFICATION,
    LOGIN_MOBILE_FORGOT,
    LOGIN_EMAIL,
    LOGIN_EMAIL_FORGOT,
    BACKUP,
    FACEBOOK_REGISTRATION_NAME,
    FACEBOOK_REGISTRATION_MOBILE,
    RESET_MOBILE,
    RESET_MOBILE_VERIFICATION,
}

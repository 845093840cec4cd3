/*
 * Names the user details that StartupAction.UserDetailFixRequired can report as needing a fix.
 */
package au.com.valbetec.arch.startup

enum class RequiredUserDetail {
    EMAIL_VERIFICATION,
    NAME,
    PHONE_NUMBER,
    RESET_NUMBER
}

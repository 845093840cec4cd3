/*
 * Named steps of the backup registration flow, ending with email verification.
 */
package au.com.valbetec.loggedout

enum class BackupMilestone {
    REGISTRATION_NAME,
    REGISTRATION_EMAIL,
    REGISTRATION_MOBILE,
    REGISTRATION_EMAIL_VERIFICATION
}

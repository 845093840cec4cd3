/*
 * Which credential a reset flow replaces: the password or the mobile number.
 */
package au.com.valbetec.loggedout

enum class ResetType {
    PASSWORD,
    MOBILE
}

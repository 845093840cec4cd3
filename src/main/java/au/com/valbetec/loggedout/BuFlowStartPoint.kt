/*
 * Two points where this flow can begin: registration or email verification.
 */
package au.com.valbetec.loggedout

enum class BuFlowStartPoint {
    REGISTER,
    EMAIL_VERIFICATION
}

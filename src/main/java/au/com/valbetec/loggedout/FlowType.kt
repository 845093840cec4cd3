/*
 * Four kinds of logged-out flow; each is-property is true only for its own constant, so exactly
 * one holds for any value.
 */
package au.com.valbetec.loggedout

enum class FlowType {
    REGISTRATION,
    LOGIN,
    RESET,
    FACEBOOK_REGISTRATION;

    val isRegistration: Boolean
        get() {
            return this == REGISTRATION
        }

    val isFacebookRegistration: Boolean
        get() {
            return this == FACEBOOK_REGISTRATION
        }

    val isLogin: Boolean
        get() {
            return this == LOGIN
        }

    val isReset: Boolean
        get() {
            return this == RESET
        }
}

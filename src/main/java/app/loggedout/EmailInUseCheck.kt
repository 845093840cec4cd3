/*
 * Fails with EmailInUse when the view model reports the email already registered; otherwise
 * returns normally.
 */
package app.loggedout

import au.com.valbetec.arch.auth.AuthenticationErrors

class EmailInUseCheck(
    private val loggedOutVmClass: SignupViewModel,
) {
    suspend fun run() {
        if (loggedOutVmClass.checkEmailRegistered())
            throw AuthenticationErrors.EmailInUse
    }
}

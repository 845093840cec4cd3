/*
 * Fails app startup with NoUserLoggedIn when the auth manager, cast to FirebaseAuthManager,
 * reports no current user; otherwise returns with no effect.
 */
package au.com.valbetec.startup

import app.auth.FirebaseAuthManager
import appstartup.StartupProcessor
import au.com.valbetec.arch.auth.AuthenticationManager

internal class LoggedInUserCheck(
    private val authManager: AuthenticationManager
): StartupProcessor {
    override suspend fun checkStartup() {
        if((authManager as FirebaseAuthManager).getCurrentUser() == null){
            throw AppStartupExceptions.NoUserLoggedIn
        }
    }

}

/*
 * Loads the user's details at startup and fails with MissingUserDetails, which lists every
 * required item still absent: name, phone, a pending reset-number navigation, or email
 * verification for email logins. A UserMarkedInvalid error from the repository sends control to
 * validateSession, which fetches an ID token and, when one is present, reruns the whole check. The
 * isRevalidating flag is shared between the two paths. A second UserMarkedInvalid during that
 * rerun is therefore rethrown, and validateSession turns it into NoUserLoggedIn after clearing the
 * session. UserNoLongerExists clears the session before failing, and any other UserException is
 * rethrown unchanged.
 */
package au.com.valbetec.startup

import app.auth.FirebaseAuthManager
import app.auth.session.NavigationController
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import au.com.valbetec.arch.startup.RequiredUserDetail
import au.com.valbetec.data.model.user.UserDetail
import au.com.valbetec.network.errors.UserException
import au.com.valbetec.network.errors.UserException.UserNoLongerExists
import au.com.valbetec.security.LoginType
import au.com.valbetec.startup.AppStartupExceptions.MissingUserDetails
import au.com.valbetec.startup.AppStartupExceptions.NoUserLoggedIn
import appstartup.StartupProcessor
import au.com.valbetec.arch.auth.AuthenticationManager

internal class UserDetailsCheck(
    private val userRepository: UserRepository,
    private val userPreferences: UserPreferences,
    private val navigationPreferences: NavigationController,
    private val authenticationManager: AuthenticationManager
): StartupProcessor {

    /**
     * True only while validateSession runs from the UserMarkedInvalid branch; it is reset in a
     * finally block, so a later startup check can revalidate again.
     */
    private var isRevalidating = false

    override suspend fun checkStartup() {
        try{
            // The repository's fetch with its defaults (no cached details).
            var userDetail: UserDetail = userRepository.execute(false, 0L)

            val missingFields = mutableListOf<RequiredUserDetail>()
            // An empty first or last name adds NAME only once. The checks never stop early, so a
            // single pass can report, for example, both NAME and PHONE_NUMBER.
            if(userDetail.firstName.isEmpty() || userDetail.lastName.isEmpty()){
                missingFields.add(RequiredUserDetail.NAME)
            }
            if(userDetail.mobile.isEmpty()){
                missingFields.add(RequiredUserDetail.PHONE_NUMBER)
            }
            if(navigationPreferences.isNavigating()){
                missingFields.add(RequiredUserDetail.RESET_NUMBER)
            }
            // Compares the stored login type with the enum's type value; other login types never
            // require email verification.
            if(userPreferences.getLoginType() == LoginType.EMAIL_AUTHENTICATED_USER.type && !userDetail.emailVerified){
                missingFields.add(RequiredUserDetail.EMAIL_VERIFICATION)
            }
            if(missingFields.isNotEmpty()){
                throw MissingUserDetails(missingFields)
            }
        } catch(exception: UserException){
            when (exception){
                UserException.UserMarkedInvalid -> {
                    // Re-checks the token, and with a non-empty token runs checkStartup() again from the
                    // start, at most once.
                    if (isRevalidating) throw exception
                    isRevalidating = true
                    try {
                        validateSession()
                    } finally {
                        isRevalidating = false
                    }
                }
                UserException.UserNoLongerExists -> {
                    userPreferences.clearSession()
                    throw NoUserLoggedIn
                }
                else -> throw exception
            }
        }
    }

    @Throws(NoUserLoggedIn::class)
    suspend fun validateSession() {
        // check if the session token was valid
        try{
            // Any exception in this block, other than MissingUserDetails from the nested checkStartup(),
            // is turned into NoUserLoggedIn after clearing the session.
            val token = (authenticationManager as FirebaseAuthManager).fetchIdToken()
            if(token.isNullOrEmpty()){
                throw UserNoLongerExists
            }else{
                checkStartup()
            }
        }catch (err: MissingUserDetails){
            throw err
        }catch (err: Exception){
            userPreferences.clearSession()
            throw NoUserLoggedIn
        }
    }

}

/*
 * Loads the user's details from the user service, copies them into UserPreferences and stamps the
 * repository's sync time, returning the details or null on failure. A 400 or 401 response logs the
 * user out through mParticle identity, while non-HTTP failures are logged.
 */
package app.auth.session

import app.logging.LogTrees
import au.com.valbetec.data.model.user.UserDetail
import com.mparticle.MParticle
import retrofit2.HttpException
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException

class UserDetailFetcher(private val repository: UserRepository) {

    suspend fun fetch(): UserDetail? {
        try {
            val response = repository.userService.getUserDetails()
            val userDetail = response.userDetail

            val prefs = repository.userPreferences

            // Null text fields are stored as empty strings.
            prefs.setFirstName(userDetail.firstName ?: "")
            prefs.setLastName(userDetail.lastName ?: "")
            prefs.setMobile(userDetail.mobile ?: "")
            prefs.setDateOfBirth(userDetail.dateOfBirth ?: "")
            prefs.setUnitNumber(userDetail.unitApartmentNumber ?: "")
            prefs.setResidentialAddress(userDetail.residentialAddress ?: "")
            prefs.setCanSkipOblaVia(userDetail.canSkipOblaVia)
            prefs.setEmailVerified(userDetail.emailVerified)
            prefs.setMobileVerified(userDetail.mobileVerified)
            prefs.setIntercomHmac(userDetail.intercomHmac ?: "")
            // Set only after every field is written, so a failure part-way keeps the previous sync
            // time.
            repository.lastSyncTime = System.currentTimeMillis()

            return userDetail

        } catch (e: Exception) {
            // Rethrown so coroutine cancellation is not treated as an ordinary failure.
            if (e is CancellationException) throw e
            // HTTP codes other than 400 and 401 fall through to return null unlogged.
            if (e is HttpException) {
                if (e.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                    logout()
                } else
                if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    logout()
                }
            } else {
                LogTrees.logError(e)
            }
        }

        return null
    }

    private fun logout() {
        // The cast requires accountManager to be an AuthTokenRepository. The listener runs only if
        // the mParticle logout succeeds, and nothing happens when mParticle has no instance.
        val authManager: AuthTokenRepository = repository.accountManager as AuthTokenRepository
        MParticle.getInstance()?.Identity()?.logout()?.addSuccessListener(
            LogoutSuccessListener(authManager))
    }
}

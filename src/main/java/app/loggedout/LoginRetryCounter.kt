package app.loggedout

import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.data.model.LoginRateLimit

class LoginRetryCounter(
    private val loggedOutVmClass: SignupViewModel,
) {
    /**
     * Only the three listed errors count as failed attempts, and other errors leave prefs
     * untouched. Always returns false.
     */
    suspend fun run(error: Exception): Boolean {
        val retries = listOf(
            AuthenticationErrors.InvalidCredentials,
            AuthenticationErrors.TooManyMessages,
            AuthenticationErrors.InvalidUser,
        )

        if (error in retries) {
            // Count the failed attempt and record when the first one happened and when the limit was hit.
            val rateLimitRepository = loggedOutVmClass.appSettings.value
            val prefs = rateLimitRepository.preferences
            val retryCount = prefs.getInt("login_retries", 0) + 1
            val editor = prefs.edit()
            editor.putInt("login_retries", retryCount)
            // Only the first failure stamps the start instant: count 1 writes it, count 2 does
            // not.
            if (retryCount == 1) {
                editor.putString(
                    "login_first_attempt_instant",
                    rateLimitRepository.getNowInstant().toString()
                )
            }
            // Every failure from retryCount on rewrites the blocked instant. With retryCount 3,
            // attempts 3 and 4 both write it.
            if (retryCount >= (rateLimitRepository.config() as LoginRateLimit).retryCount) {
                editor.putString(
                    "login_blocked_at_instant",
                    rateLimitRepository.getNowInstant().toString()
                )
            }
            // apply commits the count and both instants together in one asynchronous write.
            editor.apply()
        }
        return false
    }
}

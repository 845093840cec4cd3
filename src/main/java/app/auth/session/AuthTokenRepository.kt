/*
 * Supplies auth tokens to the network layer as its AccountManager, reading them from user
 * preferences. For the Firebase type only, it fetches a fresh ID token when none is stored. When
 * that fetch yields nothing, it starts an mParticle identity logout and leaves the rest of
 * sign-out to LogoutSuccessListener, which uses this repository's manager, event bus and
 * preferences.
 */
package app.auth.session

import app.common.error.GlobalEventBus
import app.logging.LogTrees
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.network.auth.AccountManager
import com.mparticle.MParticle

class AuthTokenRepository internal constructor(
    val authenticationManager: AuthenticationManager,
    val userPreferences: UserPreferences,
    internal val globalEventBus: GlobalEventBus
) : AccountManager {

    /** Whether a user is signed in (UserRepository refreshes details only then). */
    val isUserLoggedIn: Boolean
        get() = authenticationManager.isLoggedIn()

    override fun getStoredToken(tokenType: AccountManager.TokenType): String? {
        return when (tokenType) {
            AccountManager.TokenType.FIREBASE -> userPreferences.accessToken
            AccountManager.TokenType.BASIQ -> userPreferences.basiqToken()
        }
    }

    /**
     * Returns the stored token unless it is null or empty, and only then tries a fetch.
     */
    override suspend fun getTokenWithFallback(tokenType: AccountManager.TokenType): String? {
        val token = getStoredToken(tokenType)
        if (!token.isNullOrEmpty()) {
            return token
        }

        // Starts from the stored value, so if the fetch throws, the null or empty stored token is
        // returned.
        var currentToken: String? = token

        try {
            currentToken = when (tokenType) {
                AccountManager.TokenType.FIREBASE -> authenticationManager.fetchIdToken()
                // BASIQ has no fetch path here, so a missing BASIQ token stays null and never
                // triggers logout.
                AccountManager.TokenType.BASIQ -> null
            }
        } catch (error: AuthenticationErrors) {
            LogTrees.logError(error)
        }

        // Blank counts as missing here, so a fetched token of only spaces also leads to sign-out.
        if (currentToken.isNullOrBlank() && tokenType == AccountManager.TokenType.FIREBASE) {
            // Any null in this chain skips the logout silently, and the listener runs only if the
            // identity logout succeeds.
            MParticle.getInstance()?.Identity()?.logout()?.addSuccessListener(LogoutSuccessListener(this))
        }
        return currentToken
    }
}

package au.com.valbetec.network.auth

/**
 * Holds the bearer tokens the app's API clients send: the stored one, and a fresh one when none is
 * stored.
 */
interface AccountManager {
    fun getStoredToken(tokenType: TokenType): String?

    suspend fun getTokenWithFallback(tokenType: TokenType): String?

    /**
     * Adding an entry forces every exhaustive when over this enum to handle it.
     */
    enum class DataType {
        FIREBASE_TOKEN_EXPIRY
    }

    enum class TokenType {
        FIREBASE,
        BASIQ
    }
}

package au.com.valbetec.network.auth

class AccountManager {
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

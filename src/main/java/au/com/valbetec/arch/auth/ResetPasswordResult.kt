package au.com.valbetec.arch.auth

enum class ResetPasswordResult {
    Success,
    MalformedCode,
    InvalidUser,
    WeakPassword,
    /**
     * Fallback for any reset outcome not matched by the other cases.
     */
    Unknown
}

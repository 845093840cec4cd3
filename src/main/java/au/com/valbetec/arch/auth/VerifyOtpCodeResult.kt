/*
 * Outcome of a code check: Success, or one of four failure kinds for callers to tell apart.
 */
package au.com.valbetec.arch.auth

enum class VerifyOtpCodeResult {
    Success,
    InvalidCode,
    ExpiredCode,
    TooManyRequests,
    Failed,

}

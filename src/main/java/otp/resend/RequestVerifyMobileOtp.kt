/*
 * Event holding the code string passed with verifyMobileOTP calls.
 */
package otp.resend

data class RequestVerifyMobileOtp(
    val otpCode: String,
) : Event()

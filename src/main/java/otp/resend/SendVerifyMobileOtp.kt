package otp.resend

/**
 * Event carrying an OtpResult from mobile OTP verification.
 */
data class SendVerifyMobileOtp(
    val result: OtpResult
) : Event()

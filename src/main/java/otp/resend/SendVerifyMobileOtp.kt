package otp.resend

import au.com.valbetec.arch.auth.VerifyOtpCodeResult

/**
 * Event carrying a VerifyOtpCodeResult from mobile OTP verification.
 */
data class SendVerifyMobileOtpEvent(
    @JvmField val result: VerifyOtpCodeResult
) : Event()

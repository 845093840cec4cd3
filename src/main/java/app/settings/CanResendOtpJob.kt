/*
 * Requests a new verification code through the OTP authentication manager and reports success or
 * failure to the event sink; on success the new verification id replaces the stored one.
 */
package app.settings

import otp.resend.CanResendOtpEvent
import otp.resend.OtpEventSink
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.auth.OtpAuthenticationManager

suspend fun OtpViewModel.canResendOtpJob(eventSink: OtpEventSink) {
    val authenticationManager = authenticationManager as OtpAuthenticationManager
    // With no resolver the send is skipped and false is reported instead.
    authenticationManager.resolver?.let { resolver ->
        val canResend = suspendCoroutine<Boolean> { continuation ->
            authenticationManager.sendVerificationCode(
                resolver,
                { newVerificationId ->
                    authenticationManager.verificationId = newVerificationId
                    continuation.resume(true)
                },
                { continuation.resume(false) }
            )
        }
        eventSink.send(CanResendOtpEvent(canResend))
    } ?: eventSink.send(CanResendOtpEvent(false))
}

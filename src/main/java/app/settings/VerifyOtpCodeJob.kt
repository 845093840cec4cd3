/*
 * Checks an entered OTP code by building a phone credential from the stored verification id,
 * completing the multi-factor sign-in through the resolver, and sending the mapped outcome to the
 * event sink. A code must have been sent first, since both the verification id and resolver are
 * required. On success the navigation state becomes logged in and the home screen is opened.
 */
package app.settings

import android.content.Intent
import au.com.valbetec.arch.auth.VerifyOtpCodeResult
import au.com.valbetec.data.NavigationState
import au.com.valbetec.views.activities.HomeActivity
import otp.resend.OtpEventSink
import otp.resend.OtpVerificationOutcome
import otp.resend.OtpVerificationResultEvent
import otp.resend.VerifyOtpCodeRequest
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorGenerator
import kotlin.coroutines.suspendCoroutine
import app.auth.OtpAuthenticationManager
import app.auth.TaskCompleteListener

suspend fun OtpViewModel.verifyOtpCodeJob(eventSink: OtpEventSink, request: VerifyOtpCodeRequest) {
    val otpCode = request.otpCode
    val authenticationManager = authenticationManager as OtpAuthenticationManager
    // Throws IllegalArgumentException if no code was sent yet, so the sink then receives no event.
    val verificationId = requireNotNull(authenticationManager.verificationId) { "Only verify code if code is sent and verificationId is available" }
    val resolver = requireNotNull(authenticationManager.resolver) { "Resolver must not be null to verify otp code" }

    val credential = PhoneAuthProvider.getCredential(verificationId, otpCode)
    val phoneAssertion = PhoneMultiFactorGenerator.getAssertion(credential)
    // Suspends until the listener given the continuation resumes it with a result.
    val result = suspendCoroutine<VerifyOtpCodeResult> { continuation ->
        resolver.resolveSignIn(phoneAssertion).addOnCompleteListener(TaskCompleteListener(1, authenticationManager, continuation))
    }
    eventSink.send(
        OtpVerificationResultEvent(
            when (result) {
                VerifyOtpCodeResult.Success -> OtpVerificationOutcome.Success
                VerifyOtpCodeResult.InvalidCode -> OtpVerificationOutcome.InvalidCode
                VerifyOtpCodeResult.ExpiredCode -> OtpVerificationOutcome.ExpiredCode
                VerifyOtpCodeResult.TooManyRequests -> OtpVerificationOutcome.TooManyRequests
                VerifyOtpCodeResult.Failed -> OtpVerificationOutcome.Failed
            }
        )
    )
    if (result == VerifyOtpCodeResult.Success) {
        NavigationStateHolder.setNavigationState(NavigationState.LOGGED_IN)
        val intent = Intent(context, HomeActivity::class.java)
        // NEW_TASK allows starting from a non-activity context; CLEAR_TOP drops activities above
        // an existing home screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }
}

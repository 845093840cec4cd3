package app.auth

import android.app.Activity
import au.com.valbetec.auth.FirebaseAuthenticationEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Sends the SMS code that proves a mobile number (written from its users: FirebaseAuthManager,
 * PhoneCodeCallbacks and the sign-up flow that reads its events). The resend token Firebase gives
 * for a number is kept, so asking again for the same number is a resend.
 */
class PhoneCredentialStore(private val firebaseAuth: FirebaseAuth) {

    val map: MutableMap<String, PhoneAuthProvider.ForceResendingToken> = mutableMapOf()

    /** Codes Firebase read from the SMS by itself; no replay, the oldest dropped when full. */
    val eventBus = MutableSharedFlow<FirebaseAuthenticationEvent>(
        extraBufferCapacity = 16,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val events: SharedFlow<FirebaseAuthenticationEvent>
        get() = eventBus

    /**
     * Resumes with Credentials.Phone(number, verificationId) once the code is sent, or fails with
     * the app's AuthenticationErrors.
     */
    suspend fun sendVerificationCode(phoneNumber: String, activity: Activity): Any? =
        suspendCoroutine { continuation ->
            val options = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber(phoneNumber)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setCallbacks(PhoneCodeCallbacks(Ref.BooleanRef(), this, phoneNumber, continuation))
            map[phoneNumber]?.let { options.setForceResendingToken(it) }
            PhoneAuthProvider.verifyPhoneNumber(options.build())
        }
}

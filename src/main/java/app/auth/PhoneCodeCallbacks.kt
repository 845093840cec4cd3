/*
 * Bridges phone verification callbacks to one suspended call. Whichever of code-sent or failure
 * comes first resumes the continuation, and the shared flag stops any later callback from resuming
 * it again. Auto-retrieved credentials go out as events on the store's bus, not through the
 * continuation.
 */
package app.auth

import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.auth.FirebaseAuthenticationEvent
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Handles phone number verification callbacks for Firebase Auth.
 */
internal class PhoneCodeCallbacks(
    private val sentFlag: Ref.BooleanRef,
    private val credentialStore: PhoneCredentialStore,
    private val phoneNumber: String,
    private val continuation: Continuation<Any?>,
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    
    override fun onCodeSent(
        verificationId: String,
        token: PhoneAuthProvider.ForceResendingToken,
    ) {
        // A later onCodeSent neither stores its resend token under the number nor resumes; it only
        // leaves the flag set.
        if (!sentFlag.element) {
            credentialStore.map[phoneNumber] = token
            val phoneCredentials = Credentials.Phone(phoneNumber, verificationId)
            continuation.resumeWith(Result.success(phoneCredentials))
        }
        sentFlag.element = true
    }

    override fun onVerificationCompleted(authCredential: PhoneAuthCredential) {
        // The result of tryEmit is ignored here.
        credentialStore.eventBus.tryEmit(FirebaseAuthenticationEvent.SmsAutoRetrieval(authCredential))
    }

    override fun onVerificationFailed(e: FirebaseException) {
        if (!sentFlag.element) {
            // The Firebase exception is converted to the app's authentication error before
            // resuming.
            val authException = AuthErrorMapper.mapToAuthenticationError(e)
            continuation.resumeWith(Result.failure(authException))
        }
        sentFlag.element = true
    }
}

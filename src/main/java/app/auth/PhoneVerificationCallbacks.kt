/*
 * Adapts phone verification for a multi-factor hint into two plain callbacks: a sent code passes a
 * masked number and the verification id, and a failure passes the exception on. Auto-completion
 * only logs.
 */
package app.auth

import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneMultiFactorInfo
import com.google.firebase.auth.PhoneAuthProvider
import kotlin.Unit
import app.logging.LogTrees

/**
 * Handles phone number verification callbacks for Firebase Auth.
 */
internal class PhoneVerificationCallbacks(
    private val hint: PhoneMultiFactorInfo,
    private val onCodeSent: (String, String) -> Unit,
    private val onFailure: (FirebaseException) -> Unit,
) : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
    
    override fun onCodeSent(
        verificationId: String,
        forceResendingToken: PhoneAuthProvider.ForceResendingToken,
    ) {
        // Only the text after the last '*' in the hint's number is used, and its final three
        // characters are appended; with no '*', the last three characters of the whole number are
        // taken.
        val phoneNumber: String = hint.phoneNumber
        // Only the last three digits stay visible
        val number = "+61******" + phoneNumber.split("*").last().takeLast(3)
        onCodeSent.invoke(number, verificationId)
    }

    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
        LogTrees.verbose("Verification completed")
    }

    override fun onVerificationFailed(e: FirebaseException) {
        onFailure(e)
    }
}

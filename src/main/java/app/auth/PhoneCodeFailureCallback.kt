package app.auth

import com.google.firebase.FirebaseException

/**
 * Told when sending a multi-factor SMS code fails (written from FirebaseAuthManager, which hands it
 * to PhoneVerificationCallbacks as its failure callback).
 */
typealias PhoneCodeFailureCallback = (FirebaseException) -> Unit

package au.com.valbetec.auth

import firebase.Credential

/**
 * Events raised during Firebase sign-in.
 */
sealed class FirebaseAuthenticationEvent {
    /**
     * Holds the credential produced when the SMS code is retrieved automatically.
     */
    data class SmsAutoRetrieval(val credential: Credential): FirebaseAuthenticationEvent()
}

/*
 * Authentication events; its one case carries a phone credential retrieved automatically from SMS.
 */
package au.com.valbetec.auth

import com.google.firebase.auth.PhoneAuthCredential

sealed class FirebaseAuthenticationEvent {
    data class SmsAutoRetrieval(val credential: PhoneAuthCredential): FirebaseAuthenticationEvent()
}

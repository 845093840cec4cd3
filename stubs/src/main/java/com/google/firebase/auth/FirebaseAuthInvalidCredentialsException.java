// Stand-in for Firebase Auth's FirebaseAuthInvalidCredentialsException (wrong password, bad verification code or malformed credential); firebase-auth is not served by the registry.
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String message) {
        super(errorCode, message);
    }
}

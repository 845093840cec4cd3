// Stand-in for Firebase Auth's FirebaseAuthActionCodeException (a password-reset or email-link code that is unknown or used); firebase-auth is not served by the registry.
package com.google.firebase.auth;

public class FirebaseAuthActionCodeException extends FirebaseAuthException {
    public FirebaseAuthActionCodeException(String errorCode, String message) {
        super(errorCode, message);
    }
}

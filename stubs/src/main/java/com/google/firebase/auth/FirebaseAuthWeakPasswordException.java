// Stand-in for Firebase Auth's FirebaseAuthWeakPasswordException (a password shorter than six characters); firebase-auth is not served by the registry.
package com.google.firebase.auth;

public class FirebaseAuthWeakPasswordException extends FirebaseAuthInvalidCredentialsException {
    public FirebaseAuthWeakPasswordException(String errorCode, String message) {
        super(errorCode, message);
    }
}

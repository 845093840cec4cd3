// Stand-in for Firebase Auth's FirebaseAuthUserCollisionException (the email or phone number already belongs to another user); firebase-auth is not served by the registry.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String message) {
        super(errorCode, message);
    }
}

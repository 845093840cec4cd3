// Stand-in for Firebase Auth's FirebaseAuthInvalidUserException (no such user, or the user is disabled); firebase-auth is not served by the registry.
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String message) {
        super(errorCode, message);
    }
}

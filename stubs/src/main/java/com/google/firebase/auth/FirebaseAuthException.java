// Stand-in for Firebase Auth's exception with an error code (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    /** An "ERROR_..." code, e.g. ERROR_INVALID_VERIFICATION_CODE, as the app's callers compare. */
    public String getErrorCode() {
        return errorCode;
    }
}

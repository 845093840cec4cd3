// Stand-in for Firebase's rate-limit exception (firebase-common is not served by the registry).
package com.google.firebase;

public class FirebaseTooManyRequestsException extends FirebaseException {
    public FirebaseTooManyRequestsException(String message) {
        super(message);
    }
}

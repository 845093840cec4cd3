// Stand-in for Firebase's network-failure exception (firebase-common is not served by the registry).
package com.google.firebase;

public class FirebaseNetworkException extends FirebaseException {
    public FirebaseNetworkException(String message) {
        super(message);
    }
}

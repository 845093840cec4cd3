// Stand-in for Firebase Auth's pending second-factor sign-in (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public class MultiFactorSession {
    final String uid;

    MultiFactorSession(String uid) {
        this.uid = uid;
    }
}

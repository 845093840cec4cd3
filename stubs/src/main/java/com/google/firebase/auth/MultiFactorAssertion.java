// Stand-in for Firebase Auth's proof of a second factor (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public class MultiFactorAssertion {
    final PhoneAuthCredential credential;

    MultiFactorAssertion(PhoneAuthCredential credential) {
        this.credential = credential;
    }
}

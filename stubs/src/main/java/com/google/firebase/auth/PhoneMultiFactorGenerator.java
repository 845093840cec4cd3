// Stand-in for Firebase Auth's phone second-factor assertion factory (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public final class PhoneMultiFactorGenerator {
    private PhoneMultiFactorGenerator() {
    }

    public static MultiFactorAssertion getAssertion(PhoneAuthCredential credential) {
        return new MultiFactorAssertion(credential);
    }
}

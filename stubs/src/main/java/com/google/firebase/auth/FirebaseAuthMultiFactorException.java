// Stand-in for Firebase Auth's "second factor required" exception (firebase-auth is not served by the
// registry): a sign-in of a user with an enrolled phone factor fails with it, and its resolver finishes it.
package com.google.firebase.auth;

public class FirebaseAuthMultiFactorException extends FirebaseAuthException {
    private final MultiFactorResolver resolver;

    public FirebaseAuthMultiFactorException(MultiFactorResolver resolver) {
        super("ERROR_MULTI_FACTOR_AUTH_REQUIRED", "A second factor is required to sign in");
        this.resolver = resolver;
    }

    public MultiFactorResolver getResolver() {
        return resolver;
    }
}

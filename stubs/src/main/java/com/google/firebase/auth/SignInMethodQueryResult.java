// Stand-in for Firebase Auth's list of an email's sign-in methods (firebase-auth is not served by the registry).
package com.google.firebase.auth;

import java.util.List;

public class SignInMethodQueryResult {
    private final List<String> signInMethods;

    SignInMethodQueryResult(List<String> signInMethods) {
        this.signInMethods = signInMethods;
    }

    /** "password" and/or "emailLink"; empty when no user holds the email. */
    public List<String> getSignInMethods() {
        return signInMethods;
    }
}

// Stand-in for Firebase Auth's credential base type (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public abstract class AuthCredential {
    public abstract String getProvider();
}

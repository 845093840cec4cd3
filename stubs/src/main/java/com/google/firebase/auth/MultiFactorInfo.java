// Stand-in for Firebase Auth's enrolled second factor (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public abstract class MultiFactorInfo {
    public abstract String getFactorId();
}

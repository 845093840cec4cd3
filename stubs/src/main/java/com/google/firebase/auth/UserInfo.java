// Stand-in for Firebase Auth's provider entry of a user (firebase-auth is not served by the registry).
package com.google.firebase.auth;

public interface UserInfo {
    /** "password" or "phone". */
    String getProviderId();
}

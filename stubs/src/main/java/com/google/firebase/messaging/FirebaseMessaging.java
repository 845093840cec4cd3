// Stand-in for Firebase Messaging (firebase-messaging is not served by the registry): it holds the push
// token the service was last given. g() is the name app/auth/SignOutCoroutine reads the stored token by.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The stored push token, or null when there is none. */
    public synchronized String g() {
        return token;
    }

    synchronized void setToken(String token) {
        this.token = token;
    }
}

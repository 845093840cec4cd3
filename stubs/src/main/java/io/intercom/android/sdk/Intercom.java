// Stand-in for the Intercom SDK's client (not served by the registry): it remembers the identified user and
// the user hash; no messenger is shown and nothing is sent.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static Intercom client;
    private Registration user;
    private String userHash;

    public enum Visibility { VISIBLE, GONE }

    public static synchronized Intercom client() {
        if (client == null) client = new Intercom();
        return client;
    }

    public synchronized void setUserHash(String userHash) {
        this.userHash = userHash;
    }

    public synchronized void loginIdentifiedUser(Registration registration) {
        this.user = registration;
    }

    public synchronized void logout() {
        user = null;
        userHash = null;
    }

    /** An internal step the app's merged callback (app/action/CallbackRunnable) runs; nothing to do here. */
    public static void a(Intercom intercom) {
    }

    // ---- for runs ----

    public synchronized Registration loggedInUser() {
        return user;
    }

    public synchronized String userHash() {
        return userHash;
    }
}

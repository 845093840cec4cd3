// Stand-in for the mParticle SDK's entry point (not served by the registry): events and screens are kept
// in memory, identity calls go to an in-memory IdentityApi. Nothing is sent.
package com.mparticle;

import com.mparticle.identity.IdentityApi;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MParticle {
    private static MParticle instance;
    private final IdentityApi identity = new IdentityApi();
    private final List<MPEvent> events = new ArrayList<>();
    private final List<String> screens = new ArrayList<>();

    public enum EventType { Navigation, Location, Search, Transaction, UserContent, UserPreference, Social, Other }

    public enum IdentityType { Other, CustomerId, Email, MobileNumber }

    public static synchronized MParticle getInstance() {
        if (instance == null) instance = new MParticle();
        return instance;
    }

    public IdentityApi Identity() {
        return identity;
    }

    public synchronized void logEvent(MPEvent event) {
        events.add(event);
    }

    public synchronized void logScreen(String screenName, Map<String, String> attributes) {
        screens.add(screenName);
    }

    // ---- for runs ----

    public synchronized List<MPEvent> loggedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized List<String> loggedScreens() {
        return new ArrayList<>(screens);
    }
}

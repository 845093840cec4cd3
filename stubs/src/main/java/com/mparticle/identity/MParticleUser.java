// Stand-in for mParticle's user (the mParticle SDK is not served by the registry): an mpid, its
// identities and attributes, kept in memory by IdentityApi.
package com.mparticle.identity;

import com.mparticle.MParticle;
import java.util.HashMap;
import java.util.Map;

public class MParticleUser {
    final long id;
    final Map<MParticle.IdentityType, String> identities = new HashMap<>();
    final Map<String, Object> attributes = new HashMap<>();
    final long firstSeenTime;
    long lastSeenTime;
    boolean loggedIn;

    MParticleUser(long id) {
        this.id = id;
        this.firstSeenTime = System.currentTimeMillis();
        this.lastSeenTime = firstSeenTime;
    }

    public long getId() {
        return id;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public long getFirstSeenTime() {
        return firstSeenTime;
    }

    public long getLastSeenTime() {
        return lastSeenTime;
    }

    public synchronized boolean setUserAttribute(String key, Object value) {
        attributes.put(key, value);
        return true;
    }

    // ---- for runs ----

    public synchronized Map<String, Object> getUserAttributes() {
        return new HashMap<>(attributes);
    }

    public synchronized Map<MParticle.IdentityType, String> getUserIdentities() {
        return new HashMap<>(identities);
    }
}

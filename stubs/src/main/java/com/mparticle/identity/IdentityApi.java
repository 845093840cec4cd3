// Stand-in for mParticle's identity API (the mParticle SDK is not served by the registry): users live in
// memory. login finds the user holding the request's customer id or email (or makes one) and makes it the
// logged-in current user; logout makes a new anonymous user current; identify adds identities to the
// current user; aliasUsers is recorded.
package com.mparticle.identity;

import com.mparticle.MParticle;
import java.util.ArrayList;
import java.util.List;

public class IdentityApi {
    private final List<MParticleUser> users = new ArrayList<>();
    private final List<AliasRequest> aliases = new ArrayList<>();
    private long nextMpid = 1000L;
    private MParticleUser currentUser;

    public IdentityApi() {
        currentUser = newUser();
    }

    public synchronized MParticleUser getCurrentUser() {
        return currentUser;
    }

    /** Most recently current first. */
    public synchronized List<MParticleUser> getUsers() {
        return new ArrayList<>(users);
    }

    public synchronized MParticleTask<IdentityApiResult> login(IdentityApiRequest request) {
        MParticleUser user = find(request);
        if (user == null) user = currentUser.loggedIn ? newUser() : currentUser;
        user.identities.putAll(request.identities);
        user.loggedIn = true;
        return makeCurrent(user);
    }

    public synchronized MParticleTask<IdentityApiResult> logout() {
        return makeCurrent(newUser());
    }

    public synchronized MParticleTask<IdentityApiResult> logout(IdentityApiRequest request) {
        MParticleUser user = newUser();
        user.identities.putAll(request.identities);
        return makeCurrent(user);
    }

    public synchronized MParticleTask<IdentityApiResult> identify(IdentityApiRequest request) {
        MParticleUser user = find(request);
        if (user == null) user = currentUser;
        user.identities.putAll(request.identities);
        return makeCurrent(user);
    }

    public synchronized MParticleTask<IdentityApiResult> aliasUsers(AliasRequest request) {
        aliases.add(request);
        return new MParticleTask<>(new IdentityApiResult(currentUser), null);
    }

    private MParticleUser find(IdentityApiRequest request) {
        for (MParticle.IdentityType key : new MParticle.IdentityType[] {MParticle.IdentityType.CustomerId, MParticle.IdentityType.Email}) {
            String value = request.identities.get(key);
            if (value == null) continue;
            for (MParticleUser u : users) if (value.equals(u.identities.get(key))) return u;
        }
        return null;
    }

    private MParticleUser newUser() {
        MParticleUser user = new MParticleUser(nextMpid++);
        users.add(0, user);
        return user;
    }

    private MParticleTask<IdentityApiResult> makeCurrent(MParticleUser user) {
        users.remove(user);
        users.add(0, user);
        user.lastSeenTime = System.currentTimeMillis();
        currentUser = user;
        return new MParticleTask<>(new IdentityApiResult(user), null);
    }
}

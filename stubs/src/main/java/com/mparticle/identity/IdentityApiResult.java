// Stand-in for mParticle's identity result (the mParticle SDK is not served by the registry).
package com.mparticle.identity;

public class IdentityApiResult {
    private final MParticleUser user;

    IdentityApiResult(MParticleUser user) {
        this.user = user;
    }

    public MParticleUser getUser() {
        return user;
    }
}

// Stand-in for mParticle's identity request (the mParticle SDK is not served by the registry).
package com.mparticle.identity;

import com.mparticle.MParticle;
import java.util.HashMap;
import java.util.Map;

public class IdentityApiRequest {
    final Map<MParticle.IdentityType, String> identities;

    IdentityApiRequest(Map<MParticle.IdentityType, String> identities) {
        this.identities = identities;
    }

    public static Builder withEmptyUser() {
        return new Builder();
    }

    /** Starts from the identities the user already holds. */
    public static Builder withUser(MParticleUser user) {
        Builder b = new Builder();
        if (user != null) b.identities.putAll(user.identities);
        return b;
    }

    public static class Builder {
        final Map<MParticle.IdentityType, String> identities = new HashMap<>();

        public Builder email(String email) {
            return userIdentity(MParticle.IdentityType.Email, email);
        }

        public Builder customerId(String customerId) {
            return userIdentity(MParticle.IdentityType.CustomerId, customerId);
        }

        public Builder userIdentity(MParticle.IdentityType type, String value) {
            if (value == null) identities.remove(type);
            else identities.put(type, value);
            return this;
        }

        public IdentityApiRequest build() {
            return new IdentityApiRequest(new HashMap<>(identities));
        }
    }
}

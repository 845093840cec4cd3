// Stand-in for mParticle's event (the mParticle SDK is not served by the registry).
package com.mparticle;

import java.util.HashMap;
import java.util.Map;

public class MPEvent {
    public final String name;
    public final MParticle.EventType type;
    public final Map<String, Object> customAttributes;

    MPEvent(Builder b) {
        name = b.name;
        type = b.type;
        customAttributes = b.customAttributes;
    }

    public static class Builder {
        private final String name;
        private final MParticle.EventType type;
        private final Map<String, Object> customAttributes = new HashMap<>();

        public Builder(String name, MParticle.EventType type) {
            this.name = name;
            this.type = type;
        }

        public Builder customAttributes(Map<String, ?> attributes) {
            if (attributes != null) customAttributes.putAll(attributes);
            return this;
        }

        public MPEvent build() {
            return new MPEvent(this);
        }
    }
}

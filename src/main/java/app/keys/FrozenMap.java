/*
 * Wraps a map used as keyset annotations, and delegates equals, hashCode and toString to it. The
 * static initializer builds EMPTY_MAP once from a fresh MapBuilder.
 */
package app.keys;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.collect.MapBuilder;

/**
 * Immutable map wrapper, used for keyset annotations.
 */
public final class FrozenMap {

    public static final FrozenMap EMPTY_MAP;

    public final Map map;

    static {
        MapBuilder builder = new MapBuilder(1);
        HashMap builderMap = builder.map;
        // A null map means this builder has already produced its map.
        if (builderMap == null) {
            throw new IllegalStateException("cannot call build() twice");
        }
        // The unmodifiable view is backed by the builder's HashMap, so clearing the builder's
        // reference below leaves no path for changing it.
        FrozenMap frozenMap = new FrozenMap(Collections.unmodifiableMap(builderMap));
        // the builder can only be used once
        builder.map = null;
        EMPTY_MAP = frozenMap;
    }

    public FrozenMap(Map map) {
        this.map = map;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is also false for null, so equals(null) returns false.
        if (!(obj instanceof FrozenMap)) {
            return false;
        }
        FrozenMap frozenKeyData = (FrozenMap) obj;
        return map.equals(frozenKeyData.map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}

/*
 * Immutable holder for a tracked entity's identifier, name and property map; the getters return
 * exactly what the constructor received.
 */
package app.bank.linking;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class TrackingEntity {
    @NotNull
    private final String identifier;
    @NotNull
    private final String name;
    @NotNull
    private final Map<String, Object> properties;

    /**
     * The LinkedHashMap is stored by reference, not copied, so properties keep insertion order and
     * later changes to the caller's map show through getProperties.
     */
    public TrackingEntity(@NotNull String identifier, @NotNull String name, @NotNull LinkedHashMap properties) {
        this.identifier = identifier;
        this.name = name;
        this.properties = properties;
    }

    @NotNull
    public final String getIdentifier() {
        return this.identifier;
    }

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final Map getProperties() {
        return this.properties;
    }

}

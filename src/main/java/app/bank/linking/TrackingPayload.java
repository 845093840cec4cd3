/*
 * Pairs an element identifier with a property map for tracking; both are stored and returned as
 * given.
 */
package app.bank.linking;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public abstract class TrackingPayload {
    @NotNull
    private final String elementIdentifier;
    @NotNull
    private final Map<String, Object> properties;

    /**
     * The map is kept by reference, so changes the caller makes afterward are visible through
     * getProperties.
     */
    public TrackingPayload(@NotNull String elementIdentifier, @NotNull Map properties) {
        this.elementIdentifier = elementIdentifier;
        this.properties = properties;
    }

    @NotNull
    public final String getElementIdentifier() {
        return this.elementIdentifier;
    }

    @NotNull
    public final Map<String, Object> getProperties() {
        return this.properties;
    }

}

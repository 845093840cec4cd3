/*
 * Receives analytics: events, screens, identifications and element payloads each have their own
 * method, and reset is declared alongside them.
 */
package app.bank.linking;

import au.com.valbetec.arch.TrackingElement;

import org.jetbrains.annotations.NotNull;

public interface TrackingSink {

    void trackEvent(@NotNull TrackingElement.Event event);

    void trackScreen(@NotNull TrackingElement.Screen screen);

    void trackIdentification(@NotNull TrackingElement.Identification identification);

    void trackElement(@NotNull TrackingPayload payload);

    void reset();

}

package app.bridge2

import app.bank.linking.TrackingPayload
import app.bank.linking.TypedIdentifiable
import au.com.valbetec.arch.TrackingElement

/**
 * The screen-tracking role of the R8-merged [AppBridge] (which still forwards to it): an event
 * tracked on a screen carries that screen's identifier.
 */
object ScreenTracking {

    @JvmStatic
    fun attachScreenIdentifier(capture: TrackingPayload, screen: TypedIdentifiable?): TrackingPayload {
        var eventWithScreenId: TrackingElement.Event? = null
        if (screen != null) {
            val trackedEvent = capture as? TrackingElement.Event
            if (trackedEvent != null) {
                val screenLabel = TrackingElement.PropertyIdentifiers.SCREEN.label
                if (!trackedEvent.event.properties.containsKey(screenLabel)) {
                    trackedEvent.event.properties[screenLabel] = screen.identifier
                }
                eventWithScreenId = trackedEvent
            }
        }
        return eventWithScreenId ?: capture
    }
}

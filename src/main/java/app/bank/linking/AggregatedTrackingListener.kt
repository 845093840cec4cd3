/*
 * Hands every tracking call to the sinks in list order, so an empty list makes each call do
 * nothing.
 */
package app.bank.linking

import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.arch.TrackingElement.Identification
import au.com.valbetec.arch.TrackingElement.Screen

/**
 * This type groups the implementations of [TrackingSink]
 * and forwards every call to each of them.
 */
class AggregatedTrackingListener(
    aggregatedImplementations: List<TrackingSink>,
) : TrackingSink {

    /**
     * Holds the given list itself, not a copy, so later changes to a mutable list passed in reach
     * every call.
     */
    private val implementations = aggregatedImplementations

    /**
     * If one sink throws, the loop stops and the sinks after it miss this element.
     */
    override fun trackElement(element: TrackingPayload) {
        implementations.forEach { it.trackElement(element) }
    }

    override fun trackEvent(info: Event) {
        implementations.forEach { it.trackEvent(info) }
    }

    override fun trackIdentification(info: Identification) {
        implementations.forEach {
            it.trackIdentification(info)
        }
    }

    override fun trackScreen(info: Screen) {
        implementations.forEach {
            it.trackScreen(info)
        }
    }

    /**
     * Resets run in list order as well.
     */
    override fun reset() {
        implementations.forEach {
            it.reset()
        }
    }

}

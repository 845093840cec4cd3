package app.events2

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import trackers.ConstraintTracker
import trackers.TrackerLogTag
import app.work.TagLogger

/**
 * Registers a listener on the controller's tracker, publishes the current state and
 * keeps the listener until the scope closes.
 */
class ConstraintsCollector(private val controller: ConstraintController<*>) {
    suspend fun collect(scope: ProducerScope<*>) {
        val publisher: EventPublisher = EventPublisher(controller, scope)
        val tracker: ConstraintTracker = controller.tracker
        synchronized(tracker.lock) {
            // Only a newly added publisher gets the initial publish; adding a publisher already
            // present changes nothing.
            if (tracker.listeners.add(publisher)) {
                // The first listener computes the state and starts tracking, so later listeners
                // reuse that state.
                if (tracker.listeners.size == 1) {
                    tracker.state = tracker.computeInitialState()
                    TagLogger.get().debug(
                        TrackerLogTag.TAG,
                        tracker.javaClass.simpleName + ": initial state = " + tracker.state
                    )
                    tracker.startTracking()
                }
                publisher.publish(tracker.state)
            }
        }
        // Unregisters when the consumer closes the scope.
        scope.awaitClose {
            controller.tracker.removeListener(publisher)
        }
    }
}

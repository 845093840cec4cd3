package app.events2

import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Registers a listener on the controller's tracker, publishes the current state and
 * keeps the listener until the scope closes.
 */
class ConstraintsCollector(private val controller: ConstraintController<*>) {
    suspend fun collect(scope: ProducerScope<*>) {
        val publisher: EventPublisher = EventPublisher(controller, scope)
        // The tracker's addListener: a new listener gets the current state at once, and the
        // first one computes it and starts tracking.
        @Suppress("UNCHECKED_CAST")
        val tracker = controller.tracker as ConstraintTracker<Any?>
        tracker.addListener(publisher)
        // Unregisters when the consumer closes the scope.
        scope.awaitClose {
            tracker.removeListener(publisher)
        }
    }
}

/*
 * Exercises the constraint controllers against real WorkManager trackers and WorkSpec objects
 * under Robolectric. The first test checks which work specs each controller applies to, which
 * NetworkState values it treats as constrained and what reason it reports. The second wraps
 * ConstraintsCollector in a callbackFlow over a fake tracker. It checks that the current state is
 * emitted at once, that a state change emits again, and that cancelling the collecting coroutine
 * stops tracking.
 */
package app.events2

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.impl.constraints.NetworkState
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import android.os.Looper
import constraints.ConstraintsNotMet
import constraints.EventEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WorkManager's constraint controllers (the copy in app/events2) over the library's trackers and work specs. */
@RunWith(RobolectricTestRunner::class)
class ConstraintControllersTest {

    /**
     * These tests call isConstrained with NetworkState values directly, so any tracker will do
     * here; Runnable::run makes the executor run background tasks on the calling thread.
     */
    private val tracker = BatteryNotLowTracker(RuntimeEnvironment.getApplication(), WorkManagerTaskExecutor(Runnable::run))

    /**
     * Builds a spec whose only constraint is the given network type, so each controller's
     * isWorkSpecConstrained can be checked against one kind.
     */
    private fun spec(network: NetworkType) =
        WorkSpec("id", "Worker").apply { constraints = Constraints.Builder().setRequiredNetworkType(network).build() }

    @Test
    fun networkKindsAskForWhatTheirWorkNeedsAndAConnectedNetworkMustBeValidated() {
        val connected = ConstraintTypeController(tracker, 2)
        assertEquals(7, connected.reason)
        assertTrue(connected.isWorkSpecConstrained(spec(NetworkType.CONNECTED)))
        // NetworkState's arguments are connected, validated, metered and not-roaming; a network
        // that is connected but not validated leaves the requirement unmet.
        assertTrue(connected.isConstrained(NetworkState(true, false, false, true)))
        // Once the network is validated as well, the requirement is met.
        assertFalse(connected.isConstrained(NetworkState(true, true, false, true)))
        // Temporarily unmetered counts as unmetered on this SDK (35).
        assertTrue(ConstraintTypeController(tracker, 3).isWorkSpecConstrained(spec(NetworkType.TEMPORARILY_UNMETERED)))
        val metered = NetworkMeteredController(tracker)
        assertTrue(metered.isWorkSpecConstrained(spec(NetworkType.METERED)))
        // A connected, validated, unmetered network leaves a metered requirement unmet.
        assertTrue(metered.isConstrained(NetworkState(true, true, false, true)))
        // The last argument false means the network is roaming, so a not-roaming requirement is
        // unmet.
        assertTrue(NetworkNotRoamingController(tracker).isConstrained(NetworkState(true, true, true, false)))
        // Built without a type argument, the controller reports 5 instead of the 7 seen above.
        assertEquals(5, ConstraintTypeController(tracker).reason)
    }

    @Test
    fun aCollectorPublishesTheTrackedStateAndItsChangesUntilItsScopeCloses() = runBlocking {
        // A tracker with a fixed system state that records whether tracking is on, so the test can
        // see when the collector starts and stops listening.
        val network = object : ConstraintTracker<NetworkState>(RuntimeEnvironment.getApplication(), WorkManagerTaskExecutor(Runnable::run)) {
            var tracking = false
            override fun readSystemState() = NetworkState(true, false, false, true)
            override fun startTracking() { tracking = true }
            override fun stopTracking() { tracking = false }
        }
        // With unlimited capacity, sends never suspend, so emissions queue until the test receives
        // them.
        val published = Channel<Any?>(Channel.UNLIMITED)
        val constraint = callbackFlow<Any?> { ConstraintsCollector(NetworkMeteredController(network)).collect(this) }
        // Unconfined starts the collection at once on this thread, so the first emission is
        // already queued when receive is called.
        val collecting = launch(Dispatchers.Unconfined) { constraint.collect { published.send(it) } }
        // An unmetered network leaves a metered requirement unmet; a metered one meets it.
        assertEquals(ConstraintsNotMet(7), published.receive())
        // Starting to collect made the tracker start tracking.
        assertTrue(network.tracking)
        network.state = NetworkState(true, true, true, true)
        // Idling the main looper lets the state change reach the collector before the receive.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EventEmpty.INSTANCE, published.receive())
        // Cancelling and then joining closes the callbackFlow's scope, after which the tracker has
        // stopped tracking.
        collecting.cancel()
        collecting.join()
        assertFalse(network.tracking)
    }
}

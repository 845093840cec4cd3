/*
 * Checks that taking the bank-sync utilities from Koin starts their bridge observers. The Flutter
 * side is first asked for its initial state, and an event later posted on the event bus is passed
 * on over the bridge as a second call.
 */
package app.settings

import au.com.melnorel.flutterutils.IFlutterUtils
import flutterevents.FlutterEvent
import flutterevents.FlutterEventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import testing.answerFlutterBridge
import testing.idleUntil

/** The bank-sync Flutter utilities' bridge observers, started when the app first takes them from Koin. */
@RunWith(RobolectricTestRunner::class)
class FlutterBridgeObserversTest {

    @Test
    fun theFlutterSideIsAskedForItsStateAndAFlutterEventReachesTheBridge() {
        val calls = answerFlutterBridge(all = true)
        // Only the lookup is needed here: resolving this named instance is what starts its
        // observers.
        GlobalContext.get().get<IFlutterUtils>(named("bank_sync"))
        // Waits until the recorded calls list holds at least one entry before asserting it holds
        // exactly one.
        idleUntil { calls.isNotEmpty() }
        assertEquals("getInitialState null", calls.single())

        FlutterEventBus.getInstance().post(FlutterEvent(11))
        idleUntil { calls.size > 1 }
        assertEquals("navigateToLoginOtp null", calls.last())
    }
}

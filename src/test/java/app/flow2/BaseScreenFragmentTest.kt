/*
 * Checks BaseScreenFragment through small subclasses added to a plain FragmentActivity.
 * CounterScreen records each state it draws and counts taps collected with launchCollect. Through
 * it, the tests show that the first draw uses the view model's initial state, that updates redraw,
 * and that both the taps and the redraws stop once the fragment is removed. TrackedScreen, with a
 * RecordingSink bound in Koin for that test only, shows the screen reported when its view is
 * created and its events carrying the screen's identifier.
 */
package app.flow2

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.binding2.AbstractFrameBinding
import app.flow3.DeferredBinder
import app.state.BaseState
import app.state2.BaseViewModel
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import app.bank.linking.TransformedEvent
import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.tracking.Screens
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseScreenFragmentTest {

    /**
     * A single-field state, so each drawn value can be compared directly.
     */
    data class CounterState(val count: Int) : BaseState

    class CounterViewModel : BaseViewModel<CounterState>(CounterState(0))

    /** A screen as the app's screens are written: a layout, a view model, and its redraw. */
    class CounterScreen : BaseScreenFragment<AbstractFrameBinding, CounterViewModel, CounterState>() {
        override val layoutId = R.layout.form_landing_page
        override val components = emptyList<DeferredBinder>()
        override val viewModel = CounterViewModel()
        val drawn = mutableListOf<Int>()
        /**
         * With one buffer slot, tryEmit succeeds without suspending while a collector is active;
         * with no subscriber at all, the value is dropped.
         */
        val taps = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        var tapCount = 0

        override fun onBindingCreated(binding: AbstractFrameBinding) {
            // The collection runs only while the view exists, which collectionsEndWithTheView
            // checks.
            launchCollect({ tapCount++ }, taps)
        }

        override fun onBindState(binding: AbstractFrameBinding, state: CounterState) {
            // Each call appends the count it drew, in order.
            drawn += state.count
        }
    }

    class TrackedScreen : BaseScreenFragment<AbstractFrameBinding, CounterViewModel, CounterState>() {
        override val layoutId = R.layout.form_landing_page
        override val components = emptyList<DeferredBinder>()
        override val viewModel = CounterViewModel()
        /**
         * Overriding currentScreen is what has this fragment reported to tracking in the last
         * test.
         */
        override val currentScreen = Screens.CONNECT_SECURELY
    }

    /**
     * Keeps the screen identifiers and element payloads it receives and ignores the other calls.
     */
    class RecordingSink : TrackingSink {
        val screens = mutableListOf<String>()
        val elements = mutableListOf<TrackingPayload>()
        override fun trackEvent(event: TrackingElement.Event) {}
        override fun trackScreen(screen: TrackingElement.Screen) { screens += screen.screen.identifier }
        override fun trackIdentification(identification: TrackingElement.Identification) {}
        override fun trackElement(payload: TrackingPayload) { elements += payload }
        override fun reset() {}
    }

    private val sink = RecordingSink()
    /**
     * This module is loaded only in the tracking test, so the other tests run without this sink.
     */
    private val trackingModule = module { single<TrackingSink> { sink } }

    @After
    fun dropSink() = unloadKoinModules(trackingModule)

    private fun show(screen: CounterScreen): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // commitNow runs the transaction at once, so the view exists when show returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return activity
    }

    @Test
    fun screenShowsItsLayoutAndRedrawsOnEachState() {
        val screen = CounterScreen()
        show(screen)

        // The binding's root is attached to the window, so the layout was inflated and shown.
        assertTrue(screen.binding.root.isAttachedToWindow)
        screen.viewModel.setState { copy(count = 1) }
        // Idling lets the new state reach onBindState.
        shadowOf(Looper.getMainLooper()).idle()

        // 0 is the initial state drawn when the view was created, and 1 is the update.
        assertEquals(listOf(0, 1), screen.drawn)
    }

    @Test
    fun collectionsEndWithTheView() {
        val screen = CounterScreen()
        val activity = show(screen)
        // This tap arrives while the view lives, so tapCount becomes 1.
        screen.taps.tryEmit(Unit)
        shadowOf(Looper.getMainLooper()).idle()

        activity.supportFragmentManager.beginTransaction().remove(screen).commitNow()
        // After removal, neither this tap nor state 2 reaches the screen: tapCount stays 1 and
        // drawn holds only 0.
        screen.taps.tryEmit(Unit)
        screen.viewModel.setState { copy(count = 2) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, screen.tapCount)
        assertEquals(listOf(0), screen.drawn)
    }

    @Test
    fun screenIsReportedOnViewAndItsEventsCarryIt() {
        loadKoinModules(trackingModule)
        val screen = TrackedScreen()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The fragment is added directly, since show only takes a CounterScreen.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        // The event is tracked after the screen's view exists.
        screen.trackEvent(TrackingElement.Event(object : TransformedEvent("button_tapped", {}) {}))

        // The screen was reported exactly once, when its view was created.
        assertEquals(listOf(Screens.CONNECT_SECURELY.identifier), sink.screens)
        val event = sink.elements.single() as TrackingElement.Event
        // The event's properties gained a screen entry holding the same identifier.
        assertEquals(Screens.CONNECT_SECURELY.identifier, event.event.properties["screen"])
    }
}

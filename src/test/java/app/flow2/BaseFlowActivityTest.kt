/*
 * Hosts a minimal BaseFlowActivity subclass and checks how it reacts to GlobalEventBus events. A
 * Koin module, loaded before each test and unloaded after it, supplies the bus and the restart
 * destination. An ActionEvent makes the activity finish and start that destination, and a plain
 * DataEvent does neither. A preferences write that fails with SecurityException leads to the same
 * restart and leaves no user signed in.
 */
package app.flow2

import android.content.Intent
import android.os.Looper
import app.common.error.ActionEvent
import app.common.error.GlobalEventBus
import app.auth.session.PrefsStore
import app.auth.session.UserPreferences
import com.google.firebase.auth.FirebaseAuth
import au.com.valbetec.arch.RestartActivityDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseFlowActivityTest {

    class FlowActivity : BaseFlowActivity() {
        /**
         * The theme is set before super.onCreate so that it applies when the base class builds the
         * activity.
         */
        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    /**
     * Events posted to this instance go to the same bus the activity gets from Koin.
     */
    private val bus = GlobalEventBus()
    /**
     * Names the logged-out screen by class name only; the tests compare started intents by
     * component.
     */
    private val loggedOut = Intent().setClassName(
        RuntimeEnvironment.getApplication(), "au.com.valbetec.loggedout.LoggedOutActivity"
    )
    private val testModule = module {
        single { bus }
        single { RestartActivityDestination(loggedOut) }
    }

    /**
     * The module is loaded before any activity is built, so these singles resolve during setup.
     */
    @Before
    fun register() = loadKoinModules(testModule)

    @After
    fun unregister() = unloadKoinModules(testModule)

    @Test
    fun globalRestartEventOpensTheLoggedOutScreen() {
        val activity = Robolectric.buildActivity(FlowActivity::class.java).setup().get()

        bus.postEvent(ActionEvent)
        // Idling the main looper lets any queued handling of the event run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(loggedOut.component, shadowOf(activity).nextStartedActivity.component)
    }

    @Test
    fun otherBusEventsLeaveTheScreen() {
        val activity = Robolectric.buildActivity(FlowActivity::class.java).setup().get()

        // An anonymous DataEvent stands for any event that is not the restart one.
        bus.postEvent(object : app.common.error.DataEvent() {})
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(activity.isFinishing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aWipedPreferencesFileEndsTheSessionSignedOutOnTheLoggedOutScreen() {
        // Resetting the auth instance makes the user created next the only current one.
        FirebaseAuth.reset()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")
        val activity = Robolectric.buildActivity(FlowActivity::class.java).setup().get()

        // A write that cannot be decrypted wipes the user's preferences file (PrefsStore posts DialogEvent).
        (KoinJavaComponent.get<UserPreferences>(UserPreferences::class.java) as PrefsStore).writePrefs { throw SecurityException() }
        // Idling lets the resulting dialog event reach the activity.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(loggedOut.component, shadowOf(activity).nextStartedActivity.component)
        // Besides the restart, the session has ended and no current user remains.
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}

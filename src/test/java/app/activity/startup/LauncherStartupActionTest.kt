/*
 * Checks where the launcher routes after startup. Most cases get a result from the startup handler
 * registered in Koin, with remote config values set per test. That result goes to
 * LauncherStartupAction, which runs against a plain Activity, and the test reads the activity it
 * started and whether it finished. The last two cases build StartupFinished directly, so only the
 * action's routing is exercised. Remote config is reset after each test.
 */
package app.activity.startup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import au.com.valbetec.R
import au.com.valbetec.views.activities.LauncherActivity
import org.robolectric.util.ReflectionHelpers
import app.auth.session.UserPreferences
import appstartup.StartupHandler
import au.com.valbetec.arch.startup.StartupAction
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The launcher's routing: the startup handler the app registers runs its checks, and the launcher's
 * startup action opens the screen the result calls for and closes the launcher.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherStartupActionTest {

    /**
     * Its shadow records every intent the action starts, and isFinishing shows whether the action
     * closed it.
     */
    private val launcher: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Keeps one test's remote values from reaching the next.
     */
    @After
    fun forget() = FirebaseRemoteConfig.reset()

    private fun route(action: StartupAction): Intent? {
        // Runs the action to completion on the test thread before its started intent is read.
        runBlocking { LauncherStartupAction(null, launcher).invoke(action) }
        // Pops the most recently started intent; null when the action started nothing.
        return shadowOf(launcher).nextStartedActivity
    }

    /** The first result of the app's startup handler (the remote config answers on the main thread). */
    @Suppress("OPT_IN_USAGE")
    private fun startupResult(startIntent: Intent? = null): StartupAction {
        val handler = get<StartupHandler>(StartupHandler::class.java)
        // The handler runs on IO because the test thread must stay free to turn the main looper,
        // which the remote config answers on.
        val run = GlobalScope.async(Dispatchers.IO) {
            handler.start(startIntent, true)
            handler.startupEvents.first()
        }
        // Polls every 10 ms, idling the main looper each time; waiting on the result directly
        // would block the looper the run depends on. getCompleted is only valid once the run is
        // completed.
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return run.getCompleted()
    }

    @Test
    fun aVersionBelowTheRemoteMinimumOpensForceUpdate() {
        // The test expects the app's own version to be below this remote minimum.
        FirebaseRemoteConfig.setRemoteValue("Android_AppVersionNumber", "4.21.0")

        val next = route(startupResult())

        assertEquals("au.com.valbetec.views.activities.ForceUpdateActivity", next?.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun maintenanceOpensTheBlocker() {
        FirebaseRemoteConfig.setRemoteValue("IsUnderMaintenance", "true")

        assertEquals("au.com.valbetec.views.activities.ForceBlockerActivity", route(startupResult())?.component?.className)
    }

    @Test
    fun aRootedDeviceStaysOnTheLauncherUnderItsRootedDeviceLayoutWhileTheRemoteCheckIsOn() {
        FirebaseRemoteConfig.setRemoteValue("RootCheck", "true")
        // A TAGS value of test-keys is a common sign of a rooted build.
        ReflectionHelpers.setStaticField(Build::class.java, "TAGS", "test-keys")

        val screen = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val rooted = screen.get().requireViewById<View>(R.id.layout_rooted)
        // At most 300 rounds of 10 ms, about three seconds, for the rooted layout to appear.
        for (tries in 0 until 300) {
            if (rooted.isShown) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertTrue(rooted.isShown)
        // Routing must not happen: nothing is started and the launcher stays open.
        assertNull(shadowOf(screen.get()).nextStartedActivity)
        assertFalse(screen.get().isFinishing)
        screen.pause().stop().destroy()
    }

    @Test
    fun noSignedInUserOpensTheLoggedOutScreenWithTheLaunchLink() {
        // The launch link goes in as the start intent; the test expects its action and data to be
        // carried to the next screen.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.company.example/onboarding/forgotpasscode"))

        val next = route(startupResult(link))!!

        assertEquals("au.com.valbetec.loggedout.LoggedOutActivity", next.component?.className)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertEquals(link.data, next.data)
    }

    @Test
    fun theStartupRunEndsTheSessionLeftActiveBeforeItRoutes() {
        val preferences = get<UserPreferences>(UserPreferences::class.java)
        // A session marked active before the run must be inactive once the run has routed.
        preferences.setSessionActive(true)

        assertEquals("au.com.valbetec.loggedout.LoggedOutActivity", route(startupResult())?.component?.className)
        assertFalse(preferences.isSessionActive())
    }

    @Test
    fun aSignedInUserWhoPassedTheChecksOpensThePinLock() {
        val next = route(StartupAction.StartupFinished(null))

        assertEquals("au.com.valbetec.security.PinLockActivity", next?.component?.className)
    }

    @Test
    fun aSignedInUserWithAPasscodeIsAskedForItOverHome() {
        get<UserPreferences>(UserPreferences::class.java).setPinCode("2468")

        // Robolectric hands the started activities back last first: the lock, then home below it.
        assertEquals("au.com.valbetec.security.PinLockActivity", route(StartupAction.StartupFinished(null))?.component?.className)
        // The second pop returns the earlier start, so home was started before the lock.
        assertEquals("au.com.valbetec.views.activities.HomeActivity", shadowOf(launcher).nextStartedActivity?.component?.className)
        assertTrue(launcher.isFinishing)
    }
}

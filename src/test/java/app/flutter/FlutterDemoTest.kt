/*
 * Opens the profile tab on a debug build type, taps its Flutter Demo row and checks that a
 * FlutterActivity was started with the demo's cached engine id. The build type is a system
 * property that the test sets and that is cleared after it.
 */
package app.flutter

import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.profile.UserProfileFragment
import io.flutter.embedding.android.FlutterActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The profile's Flutter demo row (debug builds): the demo's own engine and intent ("demo" in Koin). */
@RunWith(RobolectricTestRunner::class)
class FlutterDemoTest : HomeOnStandIn() {

    @After
    fun releaseBuild() {
        // Clearing the property keeps the debug type from leaking into later tests in the same
        // JVM.
        System.clearProperty("app.buildType")
    }

    @Test
    fun aDebugBuildsFlutterDemoRowOpensTheDemoOnItsOwnEngine() {
        System.setProperty("app.buildType", "debug")
        val profile = openTab(R.id.navigation_user) as UserProfileFragment
        profile.row("Flutter Demo").performClick()
        idle()

        // The start is read from the application's shadow rather than from an activity's.
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(FlutterActivity::class.java.name, opened.component!!.className)
        // cached_engine_id is the extra FlutterActivity reads to attach to an engine that already
        // exists instead of creating its own.
        assertEquals("module_demo_flutter_engine", opened.getStringExtra("cached_engine_id"))
    }
}

/*
 * Checks that a StatefulScreen activity is in NavigationDispatcher.pendingNavigators while it
 * lives and is gone once it is destroyed or the application terminates. waitFor idles the main
 * looper in 10 ms steps for up to 3 seconds, so registration that runs as posted work has time to
 * happen before the assertions.
 */
package app.flow2

import android.os.Bundle
import android.os.Looper
import app.navigation.NavigationDispatcher
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StatefulScreenTest {

    /**
     * The screen uses android.R.id.content as its container, and its theme is set before
     * super.onCreate.
     */
    class Screen : StatefulScreen(android.R.id.content) {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat)
            super.onCreate(savedInstanceState)
        }
    }

    private fun waitFor(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 3000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun screenIsANavigationHostWhileItLives() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        // The assertion after the wait still fails if the deadline passed without registration.
        waitFor { screen in NavigationDispatcher.pendingNavigators }
        assertTrue(screen in NavigationDispatcher.pendingNavigators)

        // Driving the lifecycle through to destroy removes the screen as a host.
        controller.pause().stop().destroy()
        waitFor { screen !in NavigationDispatcher.pendingNavigators }
        assertFalse(screen in NavigationDispatcher.pendingNavigators)
    }

    @Test
    fun aScreenLeftOpenIsAHostAtOnceAndNoLongerOnceTheAppEnds() {
        val screen = Robolectric.buildActivity(Screen::class.java).setup().get()
        // With no waiting, setup alone has already registered the screen.
        assertTrue(screen in NavigationDispatcher.pendingNavigators)

        // Terminating the application removes a screen that was never destroyed.
        RuntimeEnvironment.getApplication().onTerminate()
        assertFalse(screen in NavigationDispatcher.pendingNavigators)
    }
}

/*
 * Checks that bringing the launcher back to the foreground reruns the startup without pushing a
 * second data recovery. A signed-in user with matching preferences reaches the recovery
 * verification step, and a coroutine counts every startup event the Koin startup handler emits.
 * The launcher then goes through a full pause-to-resume cycle. The test waits for at least one
 * more startup event and lets the looper run a while longer. It then requires the same fragment
 * instance on screen and a single recovery destination on the back stack.
 */
package app.activity.startup

import androidx.navigation.fragment.NavHostFragment
import app.auth.session.UserPreferences
import appstartup.StartupHandler
import au.com.valbetec.R
import au.com.valbetec.commonviews.forms.view.DataRecoveryVerificationFragment
import au.com.valbetec.views.activities.LauncherActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.LoggedOutOnStandIn
import java.util.concurrent.atomic.AtomicInteger

/**
 * The launcher runs the startup again on each resume: a user who left the data recovery
 * (e.g. for the mail app, to read the code) comes back to the same step, not to a second recovery.
 */
@RunWith(RobolectricTestRunner::class)
class LauncherResumeTest : LoggedOutOnStandIn() {

    /**
     * GlobalScope is an opt-in coroutine API, hence the suppression.
     */
    @Suppress("OPT_IN_USAGE")
    @Test
    fun aResumedLauncherKeepsTheRecoveryStepItShows() {
        val email = "away@example.test"
        // The account is read back through currentUser straight away, so preferences get its uid
        // and e-mail before the launcher starts.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "Secret123!")
        get<UserPreferences>(UserPreferences::class.java).apply {
            setUserId(FirebaseAuth.getInstance().currentUser!!.uid)
            setEmail(email)
        }
        val results = AtomicInteger()
        // Unconfined starts collecting on the test thread before the launcher exists, so the first
        // run's event is counted too; the atomic counter is read here while the collector
        // increments it.
        val counting = GlobalScope.launch(Dispatchers.Unconfined) {
            get<StartupHandler>(StartupHandler::class.java).startupEvents.collect { results.incrementAndGet() }
        }
        val screen = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        val launcher = screen.get()
        // Both conditions are needed: a shown view alone does not mean the code reached the user's
        // e-mail yet.
        idleUntil { launcher.screen<DataRecoveryVerificationFragment>()?.view != null && server.lastCodeSentTo(email) != null }
        val codeScreen = launcher.screen<DataRecoveryVerificationFragment>()!!
        // its code field spans the screen inside its input layout
        val page = codeScreen.requireView()
        val field = page.requireViewById<android.view.View>(R.id.text_input)
        assertTrue(field.width > page.width / 2 && field.parent.parent === page.requireViewById<android.view.View>(R.id.text_input_layout))
        // Snapshot after the first run, so only events from the resume count below.
        val before = results.get()

        // Android calls restart when a stopped activity comes back, which is the path a user
        // returning from another app takes.
        screen.pause().stop().restart().start().resume()
        idleUntil { results.get() > before }
        // The condition never holds, so the looper keeps turning for the whole span, giving any
        // navigation the second run posts time to land before the checks.
        idleUntil(1_000) { false }
        // Stops the collector so it does not outlive the test in GlobalScope.
        counting.cancel()
        assertTrue(results.get() > before)

        // Same instance, not merely the same type: the step was neither recreated nor replaced.
        assertSame(codeScreen, launcher.screen<DataRecoveryVerificationFragment>())
        val router = (launcher.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // A second navigation to this destination would make the count two.
        assertEquals(1, router.currentBackStack.value.count { it.destination.id == R.id.fragment_rego })
        screen.pause().stop().destroy()
    }
}

package app.activity.startup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import appstartup.StartupProcessor
import au.com.valbetec.arch.startup.StartupMilestone
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import au.com.valbetec.startup.AppStartupExceptions
import au.com.valbetec.startup.StartupOrchestrator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherStartupActionTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun destinations() {
        loadKoinModules(module {
            factory { LoggedOutActivityDestination(Intent().setClassName(app, "au.com.valbetec.loggedout.LoggedOutActivity")) }
            factory { PinLockActivityDestination(Intent().setClassName(app, "au.com.valbetec.security.PinLockActivity")) }
        })
    }

    private fun failing(error: Exception) = object : StartupProcessor {
        override suspend fun checkStartup() = throw error
    }

    private fun routeAfterStartup(orchestrator: StartupOrchestrator, launch: Intent): Pair<Activity, Intent?> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        runBlocking {
            orchestrator.start(launch, true)
            LauncherStartupAction(null, activity).invoke(orchestrator.startupEvents.first())
        }
        return activity to shadowOf(activity).nextStartedActivity
    }

    @Test
    fun newInstallGoesToTheLoggedOutScreenWithTheLaunchLink() {
        val orchestrator = StartupOrchestrator(mapOf(StartupMilestone.AUTHENTICATION_CHECK to failing(AppStartupExceptions.NoUserLoggedIn)))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.company.example/onboarding/forgotpasscode"))

        val (launcher, next) = routeAfterStartup(orchestrator, link)

        assertEquals("au.com.valbetec.loggedout.LoggedOutActivity", next!!.component!!.className)
        assertEquals(link.data, next.data)
        assertEquals(Intent.ACTION_VIEW, next.action)
        assertTrue(launcher.isFinishing)
        // the stopped run stays at the failed milestone
        assertEquals(StartupMilestone.AUTHENTICATION_CHECK, orchestrator.milestoneFlow.value)
    }

    @Test
    fun signedInUserPassingEveryCheckGoesToThePinLock() {
        val (_, next) = routeAfterStartup(StartupOrchestrator(emptyMap()), Intent(Intent.ACTION_MAIN))

        assertEquals("au.com.valbetec.security.PinLockActivity", next!!.component!!.className)
        assertNull(next.action)
    }

    @Test
    fun versionBelowTheMinimumGoesToForceUpdate() {
        val orchestrator = StartupOrchestrator(mapOf(StartupMilestone.APP_CONFIG to failing(AppStartupExceptions.AppRequiresUpdate)))

        val (_, next) = routeAfterStartup(orchestrator, Intent(Intent.ACTION_MAIN))

        assertEquals(LauncherStartupAction.FORCE_UPDATE, next!!.component!!.className)
    }
}

/*
 * Checks StartupChecker's verdict on remote configuration: maintenance, the minimum app version,
 * or no failure. A stub ConfigStore answers from a map keyed by feature flag, and failureOf runs
 * one check and returns the exception it throws, or null when startup passes. Failures are
 * compared with assertSame, so each AppStartupExceptions case used here must be a single shared
 * object.
 */
package au.com.valbetec.startup

import app.bank.linking.LazyState
import app.callback.ConfigStore
import app.text.FeatureFlagKey
import app.text.IsUnderMaintenanceKey
import app.text.MinimumAppVersionKey
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class StartupCheckerTest {

    /**
     * A key missing from the map falls back to a String or to false, depending on the class asked
     * for, so a test sets only the flags it cares about.
     */
    private class Config(val values: Map<FeatureFlagKey, Any>) : ConfigStore {
        @Suppress("UNCHECKED_CAST")
        override suspend fun <T : Any> fetchConfiguration(clazz: KClass<T>, configuration: FeatureFlagKey): T =
            getBlocking(clazz, configuration)

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> getBlocking(clazz: KClass<T>, configuration: FeatureFlagKey): T =
            (values[configuration] ?: if (clazz == String::class) "" else false) as T
    }

    private class DeepLinks : LazyState {
        var subscribed = false
        override fun subscribeForDeepLink() { subscribed = true }
    }

    /**
     * Catches any Exception, so it can't tell an expected startup failure from some other error;
     * the assertSame checks are what tell them apart.
     */
    private fun failureOf(vararg values: Pair<FeatureFlagKey, Any>, deepLinks: LazyState = DeepLinks()): Exception? =
        try {
            runBlocking { StartupChecker(Config(mapOf(*values)), deepLinks).checkStartup() }
            null
        } catch (e: Exception) {
            e
        }

    @Test
    fun maintenanceStopsStartupAfterSubscribingDeepLinks() {
        val deepLinks = DeepLinks()

        // Deep-link subscription must already have happened when maintenance stops startup, so
        // links arriving during maintenance are not lost.
        val failure = failureOf(IsUnderMaintenanceKey.INSTANCE to true, deepLinks = deepLinks)

        assertSame(AppStartupExceptions.AppUnderMaintenance, failure)
        assertTrue(deepLinks.subscribed)
    }

    @Test
    fun onlyAMinimumAboveThisVersionRequiresAnUpdate() {
        // Together these place the running version at or above 4.20.33 and below 4.20.34. A
        // two-part minimum such as 4.20 doesn't require an update, while "5-rc" with its suffix
        // does.
        assertSame(AppStartupExceptions.AppRequiresUpdate, failureOf(MinimumAppVersionKey.INSTANCE to "4.20.34"))
        assertSame(AppStartupExceptions.AppRequiresUpdate, failureOf(MinimumAppVersionKey.INSTANCE to "5-rc"))
        assertEquals(null, failureOf(MinimumAppVersionKey.INSTANCE to "4.20"))
        assertEquals(null, failureOf(MinimumAppVersionKey.INSTANCE to "4.20.33"))
    }
}

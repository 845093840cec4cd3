package au.com.valbetec.startup

import android.os.Looper
import app.auth.session.AppConfigurationRepositoryImpl
import app.bank.linking.LazyState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The startup checks against the remote configuration (its stand-in answers from the app's defaults). */
@RunWith(RobolectricTestRunner::class)
class StartupWithRemoteConfigTest {

    @After
    fun forget() = FirebaseRemoteConfig.reset()

    private fun checkFailure(): Throwable? {
        val checker = StartupChecker(AppConfigurationRepositoryImpl(Gson()), object : LazyState {
            override fun subscribeForDeepLink() {}
        })
        @Suppress("OPT_IN_USAGE")
        val run = GlobalScope.async(Dispatchers.IO) { runCatching { checker.checkStartup() }.exceptionOrNull() }
        // the remote config tasks complete on the main thread
        while (!run.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return run.getCompleted()
    }

    @Test
    fun theDefaultsLetStartupThrough() {
        assertNull(checkFailure())
    }

    @Test
    fun aRemoteMaintenanceFlagStopsStartup() {
        FirebaseRemoteConfig.setRemoteValue("IsUnderMaintenance", "true")

        assertSame(AppStartupExceptions.AppUnderMaintenance, checkFailure())
    }
}

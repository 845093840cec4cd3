package app.analytics.tracking

import app.auth.session.PlayerControls
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.GenericScreenName
import com.mparticle.MParticle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MParticleTrackerTest {

    private val koin = GlobalContext.get()
    private val identity = MParticle.getInstance().Identity()

    @Test
    fun theAppsTrackingLogsAScreenToMParticle() {
        koin.get<TrackingSink>().trackScreen(TrackingElement.Screen(GenericScreenName(overrideIdentifier = "mparticle_test_screen")))

        assertTrue("mparticle_test_screen" in MParticle.getInstance().loggedScreens())
    }

    @Test
    fun aFreshInstallsPendingLogoutRunsOnceAfterTheFirstLogin() {
        val appState = koin.get<PlayerControls>()
        val user = TrackingElement.Identification("user-7", "Ana", "Lee", "ana@example.com", "install-1", "0400000000")
        assertTrue(appState.isLogoutPending())

        koin.get<TrackingSink>().trackIdentification(user)
        // Logged in, then out again, once: the flag is cleared.
        assertFalse(identity.currentUser.isLoggedIn)
        assertFalse(appState.isLogoutPending())

        koin.get<TrackingSink>().trackIdentification(user)
        assertTrue(identity.currentUser.isLoggedIn)
        assertEquals("ana@example.com", identity.currentUser.userIdentities[MParticle.IdentityType.Email])
    }
}

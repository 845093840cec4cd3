/*
 * Checks the MParticle side of tracking. Showing the logged-out activity must log its first
 * carousel page as a screen. A fresh install's pending logout must run once, on the first
 * identification through the Koin TrackingSink, and then be cleared. The second identification
 * then logs the user in with the e-mail identity.
 */
package app.analytics.tracking

import app.auth.session.PlayerControls
import app.bank.linking.TrackingSink
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.loggedout.LoggedOutActivity
import au.com.valbetec.loggedout.tracking.Screens
import com.mparticle.MParticle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.idleUntil

@RunWith(RobolectricTestRunner::class)
class MParticleTrackerTest {

    private val koin = GlobalContext.get()
    private val identity = MParticle.getInstance().Identity()

    @Test
    fun theScreenTheAppShowsIsLoggedToMParticle() {
        // Screens logged before this test are skipped with drop, so an earlier test's entries
        // cannot satisfy the check.
        val screens = MParticle.getInstance().loggedScreens().size
        Robolectric.buildActivity(LoggedOutActivity::class.java).setup()
        // The carousel's first page counts its impression as the page is shown.
        idleUntil { Screens.ONBOARDING_SPLASH_ACCESS_YOUR_PAY.identifier in MParticle.getInstance().loggedScreens().drop(screens) }
        assertTrue(Screens.ONBOARDING_SPLASH_ACCESS_YOUR_PAY.identifier in MParticle.getInstance().loggedScreens().drop(screens))
    }

    @Test
    fun aFreshInstallsPendingLogoutRunsOnceAfterTheFirstLogin() {
        val appState = koin.get<PlayerControls>()
        val user = TrackingElement.Identification("user-7", "Ana", "Lee", "ana@example.com", "install-1", "0400000000")
        // A fresh install starts with the logout pending.
        assertTrue(appState.isLogoutPending())

        koin.get<TrackingSink>().trackIdentification(user)
        // Logged in, then out again, once: the flag is cleared.
        assertFalse(identity.currentUser.isLoggedIn)
        assertFalse(appState.isLogoutPending())

        // With the flag cleared, the same identification now leaves the user logged in.
        koin.get<TrackingSink>().trackIdentification(user)
        assertTrue(identity.currentUser.isLoggedIn)
        assertEquals("ana@example.com", identity.currentUser.userIdentities[MParticle.IdentityType.Email])
    }
}

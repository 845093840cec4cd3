/*
 * Runs the data-structure milestone twice. The first run moves the first name from
 * UserPreferences2 into SecureUserPrefs and clears the plain value. The second run leaves the
 * encrypted value unchanged, even though a new plain value was set in between.
 */
package app.startup

import app.settings.SecureUserPrefs
import app.settings.UserPreferences2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** The startup's data-structure milestone moves the plain user preferences into the encrypted ones, once. */
@RunWith(RobolectricTestRunner::class)
class SecuritySetupProcessorTest {

    private fun runMilestone() = runBlocking {
        // A fresh processor is built on every call, so the once-only rule cannot rest on state
        // kept in the processor instance.
        SecuritySetupProcessor(get(app.auth.session.UserPreferences::class.java), get(app.loggedout.passcode.LoginDataSource::class.java)).checkStartup()
    }

    @Test
    fun thePlainPreferencesMoveIntoTheEncryptedOnesOnce() {
        UserPreferences2.setFirstName("Alex")
        runMilestone()

        assertEquals("Alex", SecureUserPrefs.getFirstName())
        assertNull(UserPreferences2.getFirstName())

        UserPreferences2.setFirstName("Sam")
        runMilestone()
        assertEquals("Alex", SecureUserPrefs.getFirstName())
    }
}

package au.com.valbetec.startup

import app.auth.FirebaseAuthManager
import app.auth.PhoneCredentialStore
import app.common.error.GlobalEventBus
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.mapUserPreferences

/** The launcher's sign-in check over the app's authentication manager and the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoggedInUserCheckTest {

    private val auth = FirebaseAuth.getInstance()
    private val check = LoggedInUserCheck(FirebaseAuthManager(auth, mapUserPreferences(), GlobalEventBus(), PhoneCredentialStore(auth)))

    @After
    fun forget() = FirebaseAuth.reset()

    @Test
    fun withNoSignedInUserStartupAsksForOnboarding() = runBlocking<Unit> {
        assertEquals(AppStartupExceptions.NoUserLoggedIn, runCatching { check.checkStartup() }.exceptionOrNull())

        auth.createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        check.checkStartup()
    }
}

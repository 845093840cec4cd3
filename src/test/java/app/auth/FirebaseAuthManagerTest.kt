/*
 * Logs in by e-mail through FirebaseAuthManager. Preferences are backed by a plain map, so the
 * test can read the keys the manager writes. The auth instance is reset before each test and an
 * account is created and signed out, so login performs a real sign-in. The test checks the
 * returned user, the logged-in state, and the stored login type, e-mail and access token.
 */
package app.auth

import android.app.Activity
import android.os.Looper
import app.common.error.GlobalEventBus
import au.com.valbetec.arch.auth.Credentials
import au.com.valbetec.arch.auth.UserInfo
import au.com.valbetec.security.LoginType
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.mapUserPreferences

/** Email log-in through FirebaseAuthManager and the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class FirebaseAuthManagerTest {

    /**
     * Backs the preferences passed to the manager.
     */
    private val stored = mutableMapOf<String, Any?>()
    /**
     * Only created, not set up; it is passed to login.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()
    private lateinit var manager: FirebaseAuthManager

    @Before
    fun setUp() {
        FirebaseAuth.reset()
        val auth = FirebaseAuth.getInstance()
        auth.createUserWithEmailAndPassword("kim@example.test", "Secret123!")
        // Signed out so that login has to sign in again.
        auth.signOut()
        manager = FirebaseAuthManager(auth, mapUserPreferences(stored), GlobalEventBus(), PhoneCredentialStore(auth))
    }

    /**
     * UNDISPATCHED on Unconfined runs login on the test thread up to its first suspension. Idling
     * the main looper lets its callbacks resume it, and getCompleted then reads the result,
     * throwing if the login is still pending. runCatching turns a failed login into a Result
     * instead of a thrown exception.
     */
    private fun logIn(password: String) = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        runCatching { manager.login(activity, Credentials.Email("kim@example.test", password)) }
    }.also { shadowOf(Looper.getMainLooper()).idle() }.getCompleted()

    @Test
    fun emailLogInSignsInAndStoresTheSession() {
        val user = logIn("Secret123!").getOrThrow() as UserInfo

        assertEquals("kim@example.test", user.email)
        assertTrue(manager.isLoggedIn())
        // The manager stores the type's code, not the enum itself.
        assertEquals(LoginType.EMAIL_AUTHENTICATED_USER.type, stored["LoginType"])
        assertEquals("kim@example.test", stored["Email"])
        // the forced token refresh after sign-in stores the ID token the API calls send
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, FirebaseAuth.uidOfIdToken(stored["AccessToken"] as String))
    }
}

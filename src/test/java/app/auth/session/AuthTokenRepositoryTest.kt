/*
 * Checks how AuthTokenRepository hands out the token for TokenType.FIREBASE. Each test builds the
 * repository and its FirebaseAuthManager over one shared preferences map and one event bus, so the
 * saved token and every posted event can be read back directly. A signed-in user with nothing
 * saved gets a fresh ID token, which is kept under "AccessToken". With no user the call yields
 * null, an ActionEvent is posted and the user is signed out.
 */
package app.auth.session

import android.os.Looper
import app.auth.FirebaseAuthManager
import app.auth.PhoneCredentialStore
import app.common.error.ActionEvent
import app.common.error.DataEvent
import app.common.error.GlobalEventBus
import au.com.valbetec.network.auth.AccountManager.TokenType
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.mapUserPreferences

/** The API token and session loss through AuthTokenRepository and the sign-in stand-in. */
@RunWith(RobolectricTestRunner::class)
class AuthTokenRepositoryTest {

    private val stored = mutableMapOf<String, Any?>()
    private val bus = GlobalEventBus()
    private val posted = mutableListOf<DataEvent>()
    private lateinit var repository: AuthTokenRepository

    @Before
    fun setUp() {
        // Runs before getInstance so no user from an earlier test is still signed in.
        FirebaseAuth.reset()
        val auth = FirebaseAuth.getInstance()
        val prefs = mapUserPreferences(stored)
        repository = AuthTokenRepository(FirebaseAuthManager(auth, prefs, bus, PhoneCredentialStore(auth)), prefs, bus)
        // Collection starts at once on the Unconfined dispatcher, so events posted during a test
        // are already in posted when the assertions run.
        GlobalScope.launch(Dispatchers.Unconfined) { bus.getEvents().collect { posted += it } }
    }

    /**
     * Starts the call undispatched on the test thread and idles the main looper so callbacks
     * posted there can finish it. getCompleted then takes the result, and it throws if the call is
     * still suspended.
     */
    private fun firebaseToken() = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        repository.getTokenWithFallback(TokenType.FIREBASE)
    }.also { shadowOf(Looper.getMainLooper()).idle() }.getCompleted()

    @Test
    fun aSignedInUserWithoutAStoredTokenGetsAFreshOne() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("kim@example.test", "Secret123!")

        val token = firebaseToken()

        // The token must carry the current user's uid, so it is an ID token for that user.
        assertEquals(FirebaseAuth.getInstance().currentUser!!.uid, FirebaseAuth.uidOfIdToken(token))
        assertEquals(token, stored["AccessToken"])
        assertTrue(posted.none { it === ActionEvent })
    }

    @Test
    fun noTokenToBeHadEndsTheSession() {
        assertNull(firebaseToken())

        // the logout's success listener signs out and tells every screen to go back to the start
        assertTrue(posted.any { it === ActionEvent })
        assertNull(FirebaseAuth.getInstance().currentUser)
    }
}

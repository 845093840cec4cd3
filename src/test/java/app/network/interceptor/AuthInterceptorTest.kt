package app.network.interceptor

import app.auth.session.AuthTokenRepository
import app.common.error.GlobalEventBus
import au.com.valbetec.arch.auth.AuthenticationManager
import au.com.valbetec.network.auth.AccountManager.TokenType
import com.google.firebase.auth.FirebaseAuth
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import stubs.server.BackendServer
import testing.mapUserPreferences

/**
 * AuthInterceptor against the backend stand-in: the stored token goes out as the bearer; on a 401
 * the token that was sent is cleared once and the request sent again with a fresh one.
 */
class AuthInterceptorTest {

    private lateinit var server: BackendServer
    private val stored = mutableMapOf<String, Any?>()
    private var fetches = 0

    /** The sign-in manager's part the token repository uses: a fresh ID token of the signed-in user. */
    private val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthenticationManager::class.java)) { _, m, _ ->
        if (m.name == "fetchIdToken") {
            fetches++
            FirebaseAuth.getInstance().currentUser!!.getIdToken(true).result.token
        } else null
    } as AuthenticationManager

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("ann@example.test", "Secret123!")
    }

    @After
    fun stop() {
        server.close()
        FirebaseAuth.reset()
    }

    private fun getDetail(): Int {
        val repository = AuthTokenRepository(auth, mapUserPreferences(stored), GlobalEventBus())
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(repository, TokenType.FIREBASE)).build()
        return client.newCall(Request.Builder().url(server.baseUrl + "Users/detail").build()).execute().use { it.code }
    }

    /** An ID token of this user whose expiry passed long ago. */
    private fun expiredToken(): String {
        val b64 = java.util.Base64.getUrlEncoder().withoutPadding()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        return b64.encodeToString("{\"alg\":\"none\"}".toByteArray()) + "." +
            b64.encodeToString("{\"sub\":\"$uid\",\"exp\":1}".toByteArray()) + ".sig"
    }

    @Test
    fun anExpiredTokenIsClearedOnceAndTheRequestRetriedWithAFreshOne() {
        stored["AccessToken"] = expiredToken()
        stored["RefreshToken"] = "refresh"

        assertEquals(200, getDetail())
        assertEquals(1, fetches)
        assertNull(stored["AccessToken"])
        assertNull(stored["RefreshToken"])
    }

    @Test
    fun aStoredTokenIsSentWithoutFetching() {
        stored["AccessToken"] = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token

        assertEquals(200, getDetail())
        assertEquals(0, fetches)
    }
}

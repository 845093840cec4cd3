/*
 * Sends SMS verification codes through PhoneCredentialStore. A well-formed mobile number yields
 * phone credentials with a verification id and leaves a resend token kept under that number. A
 * malformed number fails with the app's InvalidCredentials error.
 */
package app.auth

import android.app.Activity
import android.os.Looper
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.auth.Credentials
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneCredentialStoreTest {

    private lateinit var store: PhoneCredentialStore
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Before
    fun setUp() {
        // Resets auth before each test so no earlier test's codes or tokens remain.
        FirebaseAuth.reset()
        store = PhoneCredentialStore(FirebaseAuth.getInstance())
    }

    /**
     * Same pattern as a login: it runs up to its first suspension on the test thread, the main
     * looper is idled, and the completed Result is read, with failures captured rather than
     * thrown.
     */
    private fun send(number: String) = GlobalScope.async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
        runCatching { store.sendVerificationCode(number, activity) }
    }.also { shadowOf(Looper.getMainLooper()).idle() }.getCompleted()

    @Test
    fun codeSentToAMobileGivesItsPhoneCredentials() {
        val sent = send("+61412345678").getOrThrow() as Credentials.Phone

        assertEquals("+61412345678", sent.phoneNumber)
        assertNotNull(sent.verificationId)
        // the resend token is kept for the number, so asking again resends
        assertTrue(store.map.containsKey("+61412345678"))
        // A code was issued for the number, so the send really happened.
        assertNotNull(FirebaseAuth.lastSmsCode("+61412345678"))
    }

    @Test
    fun malformedNumberFailsWithTheAppsError() {
        val failure = send("12ab").exceptionOrNull()

        // Checked by identity, since the error is a single shared instance.
        assertSame(AuthenticationErrors.InvalidCredentials, failure)
    }
}

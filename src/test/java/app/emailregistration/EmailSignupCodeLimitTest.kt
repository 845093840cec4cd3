package app.emailregistration

import android.content.Context
import app.auth.session.UserPreferences
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.BackendServer
import testing.LoggedOutOnStandIn
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.ZoneOffset

/** The sign-up e-mail's code, asked for again and again: five in 24 hours, as the app's refusal says, then more a day on. */
@RunWith(RobolectricTestRunner::class)
class EmailSignupCodeLimitTest : LoggedOutOnStandIn() {

    @OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
    @Test
    fun aSixthCodeInADayIsRefusedAndADayLaterANewOneIsSent() {
        // the backend on a clock the test moves on
        var now = Instant.now()
        // The inherited server is closed first, so it does not stay open once the field points at
        // the replacement.
        server.close()
        // The anonymous Clock reads the captured var on every call, so assigning now later moves
        // the backend's time without a restart; withZone returns the same clock because only UTC
        // is used.
        server = BackendServer(clock = object : Clock() {
            override fun getZone(): ZoneId = ZoneOffset.UTC
            override fun withZone(zone: ZoneId): Clock = this
            override fun instant(): Instant = now
        }).start()
        // commit writes synchronously, so apiUrl holds the new server's address before any request
        // is made.
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        // The new account's uid and e-mail go into the Koin-held preferences.
        get<UserPreferences>(UserPreferences::class.java).apply {
            setUserId(FirebaseAuth.getInstance().currentUser!!.uid)
            setEmail("sam@example.test")
        }
        val screen = EmailRegistrationViewModel(au.com.valbetec.loggedout.viewmodel.emailregistration.State())
        // Each call runs requestEmailSignup on the IO dispatcher and idles until the Deferred
        // completes, then returns its Boolean; getCompleted is only reached once idleUntil sees
        // the job finished.
        val request = {
            val sent = GlobalScope.async(Dispatchers.IO) { screen.requestEmailSignup() }
            idleUntil { sent.isCompleted }
            sent.getCompleted()
        }
        // All six requests fall within the same instant; the first five succeed and the sixth is
        // refused.
        assertEquals(listOf(true, true, true, true, true, false), (1..6).map { request() })
        // 25 hours is past the 24-hour window, so the earlier requests no longer count against the
        // next one.
        now = now.plus(Duration.ofHours(25))
        assertEquals(true, request())
    }
}

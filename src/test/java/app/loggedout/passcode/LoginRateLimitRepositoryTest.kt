/*
 * Tests how the login rate-limit repository turns the counters kept in SharedPreferences into a
 * login state. Each test clears a private preferences file and writes the retry count and instant
 * strings directly under the keys the repository reads. It then asks either computeLoginState or
 * the repository's flow for the resulting state.
 */
package app.loggedout.passcode

import android.content.Context
import android.content.SharedPreferences
import au.com.valbetec.data.model.LoginRateLimit
import au.com.valbetec.security.LoginRateLimitManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginRateLimitRepositoryTest {

    // three tries in a 10-minute window, then 30 minutes blocked
    private val limit = LoginRateLimit(isEnabled = true, retryCount = 3, checkDurationInMinute = 10, blockedDurationInMinute = 30)
    private lateinit var prefs: SharedPreferences
    private lateinit var repository: LoginRateLimitRepository

    @Before
    fun setUp() {
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login_rate_limit_test", Context.MODE_PRIVATE)
        // commit writes synchronously, so the file is already empty before the repository is built
        // on it.
        prefs.edit().clear().commit()
        repository = LoginRateLimitRepository(prefs) { limit }
    }

    private fun state() = LoginRateLimitRepository.computeLoginState(repository, prefs, limit)

    /**
     * Joda's Instant.minus takes milliseconds; the long literal keeps the product a Long.
     */
    private fun minutesAgo(minutes: Int) = Instant().minus(minutes * 60_000L).toString()

    @Test
    fun repositoryFlowGivesTheAttemptsLeft() = runBlocking {
        prefs.edit().putInt("login_retries", 1).putString("login_first_attempt_instant", minutesAgo(1)).commit()

        // One retry out of three, inside the window, leaves 3 - 1 = 2 attempts.
        assertEquals(EnabledState(2), repository.scope.first())
    }

    @Test
    fun switchedOffLimitIsDisabledWhateverTheCount() {
        // Nine retries would be far past three, yet isEnabled = false alone decides the state.
        prefs.edit().putInt("login_retries", 9).commit()

        assertEquals(DisabledState.INSTANCE,
            LoginRateLimitRepository.computeLoginState(repository, prefs, limit.copy(isEnabled = false)))
    }

    @Test
    fun blockLastsTheConfiguredTimeFromWhenItStarted() {
        prefs.edit().putInt("login_retries", 3)
            .putString("login_first_attempt_instant", minutesAgo(12))
            .putString("login_blocked_at_instant", minutesAgo(10)).commit()

        val blocked = state() as LoginRateLimitManager.State.Blocked
        // 30 minutes blocked, 10 gone: about 20 left
        assertTrue(blocked.remainingDuration.standardMinutes in 19..20)
    }

    @Test
    fun expiredWindowClearsTheCounters() {
        // There are two retries, but the first one was 11 minutes ago, past the 10-minute window,
        // so the count starts over at three attempts.
        prefs.edit().putInt("login_retries", 2).putString("login_first_attempt_instant", minutesAgo(11)).commit()

        assertEquals(EnabledState(3), state())
        // The default of -1 tells a stored zero apart from a removed key.
        assertEquals(0, prefs.getInt("login_retries", -1))
    }

    @Test
    fun endedBlockLetsTheUserTryAgain() {
        prefs.edit().putInt("login_retries", 3)
            .putString("login_first_attempt_instant", minutesAgo(45))
            .putString("login_blocked_at_instant", minutesAgo(40)).commit()

        // The block began 40 minutes ago and lasts 30, so it ended 10 minutes back and all three
        // attempts are available again.
        assertEquals(EnabledState(3), state())
    }
}

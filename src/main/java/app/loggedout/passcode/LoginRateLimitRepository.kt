package app.loggedout.passcode

import android.content.SharedPreferences
import androidx.core.content.edit
import au.com.valbetec.InstantProvider
import au.com.valbetec.ResourceLambda
import au.com.valbetec.data.model.LoginRateLimit
import au.com.valbetec.security.LoginRateLimitManager
import az.c_2
import b00.v_2
import fh.b_2
import l3.d_2
import wz.l_2
import wz.q_2

class LoginRateLimitRepository(
    val preferences: SharedPreferences,
    val config: ResourceLambda
) {

    val getNowInstant: GetNowInstant = InstantProvider

    val scope: c_2 = b_2.r {
        collectLoginRateLimit(this, this@LoginRateLimitRepository)
    }

    companion object {
        /**
         * Checks run in order: an active block wins, then an expired window resets the counters,
         * then retries decide.
         */
        fun computeLoginState(repository: LoginRateLimitRepository, prefs: SharedPreferences, config: LoginRateLimit): PasscodeState {
            // rate limit behaviour off
            if (!config.isEnabled()) return DisabledState
            // rate limit functionality on
            val clock = q_2()
            // Missing keys mean no retries, no block and no first attempt.
            val retries = prefs.getInt("login_retries", 0)
            val blockedInstantStr = prefs.getString("login_blocked_at_instant", null)
            val blockedSince = blockedInstantStr?.let { v_2.e0.b(it).c() }
            val firstAttemptInstantStr = prefs.getString("login_first_attempt_instant", null)
            val firstAttemptInstant = firstAttemptInstantStr?.let { v_2.e0.b(it).c() }

            // Zero minutes maps to l_2.b. Any other minute count is scaled by 60000.
            val blockedDuration = config.getBlockedDurationInMinute().let { if (it == 0L) l_2.b else l_2(d_2.o1(60000, it)) }
            val dueTime = config.getCheckDurationInMinute().let { if (it == 0L) l_2.b else l_2(d_2.o1(60000, it)) }
            // Remaining block time: configured block duration minus the time elapsed since blocking
            val newBlockDuration =
                if (blockedSince == null) l_2.b
                else l_2(blockedSince, clock).let { elapsed ->
                    if (elapsed.a == 0L) blockedDuration
                    else l_2(d_2.n1(blockedDuration.a, d_2.o1(-1, elapsed.a)))
                }
            // Once the elapsed time reaches the block duration, the remainder is zero or less and
            // the block ends. For example, a 30-minute block checked 10 minutes in leaves 20
            // minutes.
            val isBlocked = newBlockDuration.a > 0
            // With no first attempt stored, the window counts as still valid.
            val isFirstAttemptValid = firstAttemptInstant?.let { firstAttemptInstant ->
                l_2(firstAttemptInstant, clock).a(dueTime) < 0
            } ?: true
            return if (isBlocked) {
                LoginRateLimitManager.State.Blocked(newBlockDuration)
            } else if (!isFirstAttemptValid) {
                // This write fires the registered change listener, which recomputes with the
                // cleared counters.
                clearLoginAttempts(preferences = prefs)
                EnabledState(config.getRetryCount())
            } else if (retries < config.getRetryCount()) { // Still has retries left
                EnabledState(retriesLeft = (config.getRetryCount() - retries))
            } else if (retries >= config.getRetryCount()) {
                // With no block instant stored, newBlockDuration here is l_2.b.
                LoginRateLimitManager.State.Blocked(newBlockDuration)
            } else {
                error("Expected to be blocked or enabled for Config: $config. $retries attempts, blocked since $blockedSince")
            }
        }

        /**
         * Storing null removes a string key, so the next reads return the defaults.
         */
        fun clearLoginAttempts(preferences: SharedPreferences) {
            preferences.edit {
                putInt("login_retries", 0)
                putString("login_blocked_at_instant", null)
                putString("login_first_attempt_instant", null)
            }
        }
    }
}

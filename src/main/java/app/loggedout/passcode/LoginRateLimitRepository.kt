/*
 * Derives the passcode screen's rate-limit state from three stored values (the retry count, the
 * instant blocking began and the instant of the first attempt) and a LoginRateLimit config read on
 * each computation. The scope flow is the live source: each collection runs collectLoginRateLimit,
 * which computes once and again on every preference change. Writes made here, such as clearing
 * attempts, therefore reach an active collector as a new change. computeLoginState checks, in
 * order, an active block, an expired attempt window and the remaining retries.
 */
package app.loggedout.passcode

import android.content.SharedPreferences
import androidx.core.content.edit
import au.com.valbetec.InstantProvider
import au.com.valbetec.data.model.LoginRateLimit
import au.com.valbetec.security.LoginRateLimitManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.joda.time.Duration
import org.joda.time.Instant
import ratelimit.Clock

class LoginRateLimitRepository(
    val preferences: SharedPreferences,
    val config: () -> Any
) {

    val getNowInstant: Clock = InstantProvider

    /**
     * callbackFlow is cold: each collector registers its own preferences listener and removes it
     * when that collection ends.
     */
    val scope: Flow<PasscodeState> = callbackFlow {
        collectLoginRateLimit(this, this@LoginRateLimitRepository)
    }

    companion object {
        fun computeLoginState(repository: LoginRateLimitRepository, prefs: SharedPreferences, config: LoginRateLimit): PasscodeState {
            // rate limit behaviour off
            if (!config.isEnabled) return DisabledState.INSTANCE
            // rate limit functionality on
            val clock = Instant()
            val retries = prefs.getInt("login_retries", 0)
            val blockedInstantStr = prefs.getString("login_blocked_at_instant", null)
            // Instant.parse throws on a stored string it cannot parse; a missing key yields null
            // and counts as never blocked.
            val blockedSince = blockedInstantStr?.let { Instant.parse(it) }
            val firstAttemptInstantStr = prefs.getString("login_first_attempt_instant", null)
            val firstAttemptInstant = firstAttemptInstantStr?.let { Instant.parse(it) }

            // Zero minutes maps to Duration.ZERO. Any other minute count is scaled by 60000.
            val blockedDuration = config.blockedDurationInMinute.let { if (it == 0) Duration.ZERO else Duration(60000L * it) }
            // Example: checkDurationInMinute 10 gives a 600000 ms window, measured from the first
            // attempt.
            val dueTime = config.checkDurationInMinute.let { if (it == 0) Duration.ZERO else Duration(60000L * it) }
            // Remaining block time: configured block duration minus the time elapsed since blocking
            val newBlockDuration =
                if (blockedSince == null) Duration.ZERO
                else Duration(blockedSince, clock).let { elapsed ->
                    if (elapsed.millis == 0L) blockedDuration
                    else Duration(blockedDuration.millis - elapsed.millis)
                }
            // Example: blockedDurationInMinute 5 gives 300000 ms. Blocked 120000 ms ago leaves
            // 180000 ms, so the user is blocked. Blocked 400000 ms ago gives -100000, so the user
            // is not blocked. Zero elapsed returns the full duration.
            val isBlocked = newBlockDuration.millis > 0
            // True when no first attempt is stored. Example: with a 600000 ms window, a first
            // attempt 720000 ms ago is not under it, so the window has expired.
            val isFirstAttemptValid = firstAttemptInstant?.let { firstAttemptInstant ->
                Duration(firstAttemptInstant, clock).compareTo(dueTime) < 0
            } ?: true
            // An active block wins even when the attempt window has expired; the window reset runs
            // only after the block time has run out.
            return if (isBlocked) {
                // Carries the remaining block time, not the configured duration.
                LoginRateLimitManager.State.Blocked(newBlockDuration)
            } else if (!isFirstAttemptValid) {
                // Writes to preferences during the computation. With a listener registered, this
                // change triggers another computation, which then reads zero retries and no stored
                // instants.
                clearLoginAttempts(preferences = prefs)
                EnabledState(config.retryCount)
            } else if (retries < config.retryCount) { // Still has retries left
                // Example: retryCount 5 and 2 stored retries give EnabledState(3).
                EnabledState(config.retryCount - retries)
            } else if (retries >= config.retryCount) {
                // With no block instant stored, newBlockDuration here is Duration.ZERO.
                LoginRateLimitManager.State.Blocked(newBlockDuration)
            } else {
                error("Expected to be blocked or enabled for Config: $config. $retries attempts, blocked since $blockedSince")
            }
        }

        /**
         * putString with null removes the key, so later reads get null: never blocked and no first
         * attempt. The key names must stay identical to those read in computeLoginState.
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

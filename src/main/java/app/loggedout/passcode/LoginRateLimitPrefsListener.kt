/*
 * Preference listener behind the rate-limit flow: a change to any key in the watched preferences
 * triggers a full recomputation of the login state, which is offered to the channel.
 */
package app.loggedout.passcode

import android.content.SharedPreferences
import au.com.valbetec.data.model.LoginRateLimit
import kotlinx.coroutines.channels.SendChannel

class LoginRateLimitPrefsListener(
    val target: SendChannel<PasscodeState>,
    repository: LoginRateLimitRepository
) : SharedPreferences.OnSharedPreferenceChangeListener {
    val repository: LoginRateLimitRepository = repository

    /**
     * The changed key p2 is ignored, and p1 must be non-null or !! throws. trySend does not
     * suspend, so a value the channel cannot take is dropped.
     */
    override fun onSharedPreferenceChanged(p1: SharedPreferences?, p2: String?) {
        target.trySend(
            LoginRateLimitRepository.computeLoginState(
                repository,
                p1!!,
                repository.config() as LoginRateLimit
            )
        )
    }
}

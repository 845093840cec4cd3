package app.loggedout.passcode

import android.content.SharedPreferences
import au.com.valbetec.data.model.LoginRateLimit
import zy.x_2
import zy.y_2

class LoginRateLimitPrefsListener(
    val target: y_2,
    repository: LoginRateLimitRepository
) : SharedPreferences.OnSharedPreferenceChangeListener {
    val repository: LoginRateLimitRepository = repository

    /**
     * Recomputes on any key change, not just the rate-limit keys. p1 must be non-null or !!
     * throws.
     */
    override fun onSharedPreferenceChanged(p1: SharedPreferences?, p2: String?) {
        // target must be an x_2 or the cast throws.
        target as x_2
        target.m(
            LoginRateLimitRepository.computeLoginState(
                repository,
                p1!!,
                repository.config() as LoginRateLimit
            )
        )
    }
}

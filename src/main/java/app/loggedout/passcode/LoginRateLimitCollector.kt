package app.loggedout.passcode

import app.licence.DeferredAction
import au.com.valbetec.data.model.LoginRateLimit
import fh.b_2
import zy.x_2
import zy.y_2

suspend fun collectLoginRateLimit(target: y_2, repository: LoginRateLimitRepository) {
    target as x_2

    val listener = LoginRateLimitPrefsListener(target, repository)
    // The current state is sent before the listener is registered, so target has a value before
    // any change.
    val loginState = LoginRateLimitRepository.computeLoginState(
        repository,
        repository.preferences,
        repository.config() as LoginRateLimit
    )
    target.m(loginState)
    // SharedPreferences holds listeners only weakly, so this listener must stay referenced
    // elsewhere to keep firing.
    repository.preferences.registerOnSharedPreferenceChangeListener(listener)

    b_2.o(target, DeferredAction(2, repository, listener))
}

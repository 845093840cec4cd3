/*
 * Feeds a callbackFlow with passcode rate-limit states. It sends the state computed from the
 * current preferences, registers a listener that sends a fresh state on each preference change,
 * and then suspends until the flow closes.
 */
package app.loggedout.passcode

import au.com.valbetec.data.model.LoginRateLimit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun collectLoginRateLimit(target: ProducerScope<PasscodeState>, repository: LoginRateLimitRepository) {
    val listener = LoginRateLimitPrefsListener(target, repository)
    val loginState = LoginRateLimitRepository.computeLoginState(
        repository,
        repository.preferences,
        repository.config() as LoginRateLimit
    )
    // Sent before the listener exists, so a collector gets a state even if no preference ever
    // changes.
    target.trySend(loginState)
    repository.preferences.registerOnSharedPreferenceChangeListener(listener)

    // awaitClose keeps the producer alive; without it, callbackFlow fails when the block returns.
    // Unregistering here stops updates once collection ends.
    target.awaitClose { repository.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
}

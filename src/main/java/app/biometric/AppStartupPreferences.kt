/*
 * Keeps user preferences and a config store, and records the last foreground time passed in
 * through LoginDataSource.
 */
package app.biometric

import app.auth.session.UserPreferences
import app.callback.ConfigStore
import app.loggedout.passcode.LoginDataSource

class AppStartupPreferences(
    val userPreferences: UserPreferences,
    val appConfigRepo: ConfigStore,
) : LoginDataSource {
    /**
     * Stays 0 until setLastForegroundDate is first called, and only that override writes it.
     */
    var lastForegroundDate = 0L
        private set

    override fun setLastForegroundDate(date: Long) {
        lastForegroundDate = date
    }
}

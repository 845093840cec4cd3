/*
 * Wraps one shared preferences store as a UserPreferences singleton, and all interface calls
 * forward to that store.
 */
package app.settings

import app.auth.session.UserPreferences

private val plainPrefs = run {
    val x = LoanConstants.forceAppVersionUpgrade
    UserPreferencesStore("au.com.valbetec.prefs.user", false)
}

object UserPreferences2 : UserPreferences by plainPrefs {
    val delegate get() = plainPrefs
}

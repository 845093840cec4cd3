/*
 * Persists navigation flags in their own preferences file, through PrefsStore's editor and shared
 * preferences.
 */
package app.settings

import app.auth.session.NavigationController
import app.auth.session.PrefsStore
import au.com.valbetec.data.NavigationState

class NavigationPrefs : PrefsStore("au.com.valbetec.prefs.nav", false), NavigationController {
    private val stateKey = "app_state"
    private val mobileResetKey = "mobile_reset_required"

    override fun setNavigating(navigating: Boolean) {
        getEditor().putBoolean(mobileResetKey, navigating).apply()
    }

    override fun isNavigating(): Boolean {
        return getSharedPreferences().getBoolean(mobileResetKey, false)
    }

    override fun setNavigationState(state: NavigationState) {
        // The enum's ordinal is stored, so reordering NavigationState would change what saved
        // numbers mean.
        getEditor().putInt(stateKey, state.ordinal).apply()
    }
}

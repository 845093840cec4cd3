/*
 * Keeps debug settings; its API base URL getter falls back to a built-in default when nothing
 * usable is stored and always returns a value ending in a slash.
 */
package app.settings

import app.auth.session.PrefsStore
import app.debug.AnalyticsSink

/**
 * The debug specific shared preferences for the app.
 */
class DebugPreferences : PrefsStore("au.com.valbetec.prefs.debug", false),
    AnalyticsSink {

    override var apiUrl: String
        get() {
            var url = getSharedPreferences().getString("apiUrl", null)
            if (url.isNullOrEmpty())
                url = "https://coreapi.lender.example/v1"
            // A stored "x/v2" reads back as "x/v2/", while "x/v2/" is returned unchanged.
            return if (!url.endsWith("/")) "$url/" else url
        }
        set(value) {
            getEditor().putString("apiUrl", value).apply()
        }
}

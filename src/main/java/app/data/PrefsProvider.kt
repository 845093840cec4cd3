package app.data

import android.content.Context
import android.content.SharedPreferences
import au.com.valbetec.MyApplication

/**
 * The app's plain cache preferences (the store `app.settings.PrefsCache` keeps, by the same name):
 * `PrefsProvider.instance.prefs`, written from the callers (the dashboard's "date_time").
 */
interface PrefsProvider {
    companion object Default {
        const val NAME = "au.com.valbetec.prefs.cache"
        val instance: Default get() = this
        val prefs: SharedPreferences
            get() = MyApplication.appContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
    }
}

/** The editor of these preferences, under the name the callers use. */
fun SharedPreferences.editor(): SharedPreferences.Editor = edit()

package app.module

import android.content.Context
import au.com.valbetec.MyApplication

/**
 * The debug builds' API URL setting that the Retrofit definitions read (they called it as
 * `SessionPrefs.instance.apiBaseUrl()`): the stored "apiUrl" of the debug preferences
 * (app/settings/DebugPreferences, file "au.com.valbetec.prefs.debug"), read the way
 * DebugPreferences.apiUrl reads it. SessionPrefs and DebugPreferences stand on
 * app/auth/session/PrefsStore, which is not in the build yet; once they are, the definitions call
 * them again.
 */
internal fun debugApiBaseUrl(): String {
    var url = MyApplication.appContext.getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
        .getString("apiUrl", null)
    if (url.isNullOrEmpty())
        url = "https://coreapi.lender.example/v1"
    return if (!url.endsWith("/")) "$url/" else url
}

package app.module

import android.content.Context
import au.com.valbetec.MyApplication

/**
 * The debug builds' API URL setting that the Retrofit definitions read (they called it as
 * `SessionPrefs.instance.apiBaseUrl()`): the stored "apiUrl" of the debug preferences
 * (app/settings/DebugPreferences, file "au.com.valbetec.prefs.debug"), read the way
 * DebugPreferences.apiUrl reads it. SessionPrefs (whose sessionId() is that apiUrl) holds one
 * DebugPreferences for the process, which keeps the first Application's file open; each Robolectric
 * test has its own Application, so the definitions read the file afresh.
 */
internal fun debugApiBaseUrl(): String {
    var url = MyApplication.appContext.getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
        .getString("apiUrl", null)
    if (url.isNullOrEmpty())
        url = "https://coreapi.lender.example/v1"
    return if (!url.endsWith("/")) "$url/" else url
}

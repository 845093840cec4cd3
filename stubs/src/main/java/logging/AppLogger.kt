// Stand-in for an SDK logger type (not served by the registry) named by remote/config/RemoteConfig and
// app/survey4: debug writes to the log.
package logging

import android.util.Log

class AppLogger : app.locale.LogTag {
    fun debug(message: String) {
        Log.d("AppLogger", message)
    }

    fun e(error: Throwable) {
        Log.e("AppLogger", error.toString(), error)
    }
}

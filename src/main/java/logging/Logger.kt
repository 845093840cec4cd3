package logging

import android.util.Log

/** The app's error log. */
object Logger {
    @JvmStatic
    fun logError(error: Throwable) {
        Log.e("Valbetec", error.message ?: error.javaClass.name, error)
    }
}

/** [Logger.logError] for this error. */
fun Throwable.logError() = Logger.logError(this)

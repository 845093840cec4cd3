package logging

import android.util.Log

/** The app's log of analytics steps: an event under its category (e.g. "lend_cashout"). */
object AnalyticsLogger {
    @JvmStatic
    fun log(category: String, event: String) {
        Log.i(category, event)
    }
}

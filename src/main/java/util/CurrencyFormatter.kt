package util

import android.app.Activity
import androidx.core.view.WindowCompat

/**
 * Written from its one caller (LoggedOutActivity): the window style the logged-out screens ask for.
 */
object CurrencyFormatter {
    /** Dark status-bar icons on a light screen when [light] is true. */
    fun applyStatusBarStyle(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = light
    }
}

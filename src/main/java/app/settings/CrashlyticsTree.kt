/*
 * Forwards only error-priority log calls to the crash reporter, tagging each report with the
 * user's lending id and, when the message is non-empty, the user's e-mail; missing values are sent
 * as empty strings.
 */
package app.settings

import android.util.Log
import au.com.valbetec.views.custom.AppEventException
import crash.CrashReporter
import app.logging.LogTree
import app.auth.session.UserPreferences

class CrashlyticsTree(
    userPreferences: UserPreferencesImpl,
    firebaseCrashlytics: CrashReporter
) : LogTree() {
    private val userPreferences: UserPreferences = userPreferences
    private val crashlytics: CrashReporter = firebaseCrashlytics

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority != Log.ERROR) return

        crashlytics.setUserId(userPreferences.lendingUserId ?: "")
        if (message.isNotEmpty()) {
            crashlytics.setCustomKey("email", userPreferences.email ?: "")
        }
        // With no throwable, the message is wrapped in an AppEventException so the report is still
        // recorded.
        crashlytics.recordException(t ?: AppEventException(message))
    }
}

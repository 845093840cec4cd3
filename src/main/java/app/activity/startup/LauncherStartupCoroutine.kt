/*
 * Posts PrimaryVariant.FIRST to the session object, then passes the activity's current intent to
 * the startup object with the flag set to true.
 */
package app.activity.startup

import au.com.valbetec.views.activities.LauncherActivity
import app.common.error.PrimaryVariant
import kotlinx.coroutines.CoroutineScope

internal class LauncherStartupCoroutine(
    private val activity: LauncherActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        activity.sessionLazy.postEvent(PrimaryVariant.FIRST)
        activity.startupLazy.start(activity.intent, true)
    }
}

/*
 * Reads the maintenance flag through the blocker activity's countdownTimer and, when it is false,
 * sends the user back to the launcher and closes the blocker.
 */
package app.activity.startup

import android.content.Intent
import au.com.valbetec.views.activities.ForceBlockerActivity
import au.com.valbetec.views.activities.LauncherActivity
import app.text.IsUnderMaintenanceKey

internal class ForceBlockerCheckCoroutine(
    private val activity: ForceBlockerActivity
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        if (!activity.countdownTimer.value.fetchConfiguration(Boolean::class, IsUnderMaintenanceKey.INSTANCE)) {
            // The blocker no longer applies: restart from the launcher
            val intent = Intent(activity.applicationContext, LauncherActivity::class.java)
            // Clear-top drops any activities above an existing launcher instance, and new-task is
            // needed because the intent is built from the application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            activity.startActivity(intent)

            activity.finish()
        }
    }
}

/*
 * Runs LauncherStartupCoroutine each time the launcher activity is resumed; repeatOnLifecycle
 * cancels it when the activity leaves RESUMED and suspends until the activity is destroyed.
 */
package app.activity.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import au.com.valbetec.views.activities.LauncherActivity
import kotlinx.coroutines.CoroutineScope

internal class LauncherLifecycleCoroutine(
    private val activity: LauncherActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LauncherStartupCoroutine(activity).invoke(this)
        }
    }
}

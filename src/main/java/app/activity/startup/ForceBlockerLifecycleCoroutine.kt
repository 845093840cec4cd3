/*
 * Runs the blocker's state action each time the activity reaches RESUMED, using repeatOnLifecycle,
 * which cancels that run when the activity drops below RESUMED and starts it again on the next
 * resume.
 */
package app.activity.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import au.com.valbetec.views.activities.ForceBlockerActivity
import kotlinx.coroutines.CoroutineScope

internal class ForceBlockerLifecycleCoroutine(
    private val activity: ForceBlockerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (ForceBlockerStateAction(activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}

/*
 * Starts HomeSoftLinkingCoroutine each time the home activity is resumed; repeatOnLifecycle
 * cancels it when the activity leaves RESUMED, so the soft-link attempt repeats on every resume.
 */
package app.activity.startup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import au.com.valbetec.views.activities.HomeActivity
import kotlinx.coroutines.CoroutineScope

internal class HomeLifecycleCoroutine(
    private val activity: HomeActivity
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(activity) {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                HomeSoftLinkingCoroutine(activity).invoke(this)
            }
        }
    }
}

/*
 * Runs EmailUpdateJob through runWith, passing it the view model, the view model's current State
 * and the activity.
 */
package app.profile

import android.app.Activity
import app.coroutines.runWith
import au.com.valbetec.home.profile.ProfileContainerViewModel.State

class EmailUpdateLauncherJob(
    private val viewModel: ProfileContainerViewModel,
    private val activity: Activity
) {
    suspend operator fun invoke() = viewModel.run {
        with(state as State) {
            runWith { EmailUpdateJob(this@run, this@with, activity)() }
        }
    }
}

/*
 * Keeps the profile state's userDetail in step with the session's user-detail flow. Each emitted
 * result is unwrapped and stored, and getOrNull turns a failed result into null.
 */
package app.profile

import app.auth.session.ResultEnvelope
import app.flow.collect
import au.com.valbetec.home.profile.ProfileContainerViewModel
import kotlinx.coroutines.CoroutineScope

class EmailStateCollectJob(
    private val viewModel: ProfileContainerViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            ResultEnvelope(session.userDetailFlow)
                .collect {
                    setState { copy(userDetail = it.invoke().getOrNull()) }
                }
        }
    }
}

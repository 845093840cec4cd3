/*
 * Starts a session refresh concurrently in the caller's scope, then collects the user-details
 * state flow. It builds the menu for the current value at once and cancels any unfinished rebuild
 * when newer details arrive. It suspends until cancelled.
 */
package app.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProfileLoader(private val viewModel: ProfileContainerViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch { UserSessionRefreshJob(viewModel)() }
        val userDetail = viewModel.userRepository.userDetailFlow.asStateFlow()
        val itemsBuilder = ProfileItemsBuilder(viewModel)
        // Rebuilds the profile entries whenever the user's details change.
        userDetail.collectLatest { user -> itemsBuilder(user) }
    }
}

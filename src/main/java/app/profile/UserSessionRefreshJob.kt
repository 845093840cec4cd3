/*
 * Fetches user detail, passing false, and discards the result without touching view state.
 */
package app.profile

import app.user.fetchUserDetail

class UserSessionRefreshJob(
    private val viewModel: ProfileContainerViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            userRepository.fetchUserDetail(false)
        }
    }
}

/*
 * Fetches user detail, passing false, and stores it in the profile state's userDetail.
 */
package app.profile

import app.user.fetchUserDetail

class UserDetailLoadJob(
    private val viewModel: ProfileContainerViewModel
) {
    suspend operator fun invoke() {
        val value = viewModel.userRepository.fetchUserDetail(false)
        viewModel.setState { copy(userDetail = value) }
    }
}

package app.profile

import app.user.fetchUserDetail
import au.com.valbetec.home.profile.ProfileContainerViewModel

class UserDetailLoadJob(
    private val viewModel: ProfileContainerViewModel
) {
    suspend operator fun invoke() {
        // A failing fetch throws before setState, leaving userDetail unchanged.
        val value = viewModel.session.fetchUserDetail()
        viewModel.setState { copy(userDetail = value) }
    }
}

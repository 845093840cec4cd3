package app.profile

import app.user.fetchUserDetail
import au.com.valbetec.home.profile.ProfileContainerViewModel

class UserSessionRefreshJob(
    private val viewModel: ProfileContainerViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            // The returned detail is discarded, so state is not updated here.
            session.fetchUserDetail(false)
        }
    }
}

package au.com.valbetec.home.profile

import app.common.error.DataEvent

/**
 * An event on the app's global bus while the profile shows (written from its caller,
 * UserProfileFragment): the menu rows are built again, so a flag the settings changed shows.
 */
class FeatureFlagsCollectJob(private val fragment: UserProfileFragment) : suspend (DataEvent) -> Unit {
    override suspend fun invoke(event: DataEvent) = fragment.viewModel.loadSettings()
}

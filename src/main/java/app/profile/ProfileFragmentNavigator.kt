package app.profile

import android.content.Intent
import android.net.Uri
import au.com.valbetec.home.profile.UserProfileFragment
import kotlinx.coroutines.CoroutineScope
import app.auth.session.AppConfigurationRepositoryImpl
import app.text.UrlConfigKey
import au.com.valbetec.data.model.RemoteUrls

class ProfileFragmentNavigator(private val fragment: UserProfileFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val remoteUrlString =
            fragment.viewModel2.getRemoteUrl()
        // Any app handling ACTION_VIEW can open the configured URL. With no such app,
        // startActivity throws ActivityNotFoundException.
        val browserIntent = Intent(Intent.ACTION_VIEW,
            Uri.parse(remoteUrlString))
        fragment.startActivity(browserIntent)
    }
}

suspend fun ProfileContainerViewModel.getRemoteUrl(): String {
    // Needs an AppConfigurationRepositoryImpl, or the cast throws ClassCastException.
    val urls = (appConfigurationApiSource as AppConfigurationRepositoryImpl)
        .fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
    return urls.helpPage
}

/*
 * Fetches the help-page address from remote configuration through the fragment's view model, then
 * starts an ACTION_VIEW intent for that parsed URI from the fragment.
 */
package app.profile

import android.content.Intent
import android.net.Uri
import au.com.valbetec.home.profile.UserProfileFragment
import kotlinx.coroutines.CoroutineScope

class ProfileFragmentNavigator(private val fragment: UserProfileFragment) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val remoteUrlString =
            fragment.viewModel2.getRemoteUrl()
        val browserIntent = Intent(Intent.ACTION_VIEW,
            Uri.parse(remoteUrlString))
        fragment.startActivity(browserIntent)
    }
}

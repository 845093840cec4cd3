/*
 * Does the same as the activated-screen action, but from the setup screen: it fetches the
 * RemoteUrls configuration through the fragment's view model and opens its payToFaqPage link with
 * PayToInfoViewModel.openUrl.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.text.UrlConfigKey
import au.com.valbetec.data.model.RemoteUrls
import kotlinx.coroutines.CoroutineScope

class FetchRemoteUrlsAction(private val payToInfoSetupScreenFragment: PayToInfoSetupScreenFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val remoteUrls = payToInfoSetupScreenFragment.viewModel.configStore.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        PayToInfoViewModel.openUrl(payToInfoSetupScreenFragment.viewModel, remoteUrls.payToFaqPage)
    }

}

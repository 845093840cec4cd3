package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.text.UrlConfigKey
import au.com.valbetec.data.model.RemoteUrls

class FetchRemoteUrlsAction(private val payToInfoSetupScreenFragment: PayToInfoSetupScreenFragment) {

    /**
     * Reads the remote URL config, then opens its PayTo FAQ page through the setup screen's view
     * model.
     */
    suspend operator fun invoke() {
        val remoteUrls = payToInfoSetupScreenFragment.helper.remoteUrls(RemoteUrls::class, UrlConfigKey.REMOTE_URLS)
        PayToInfoViewModel.openUrl(payToInfoSetupScreenFragment.viewModel, remoteUrls.payToFaqPage)
    }

}

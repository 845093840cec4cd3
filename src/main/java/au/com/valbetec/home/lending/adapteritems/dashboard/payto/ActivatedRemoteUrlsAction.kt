package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.text.UrlConfigKey
import au.com.valbetec.data.model.RemoteUrls

class ActivatedRemoteUrlsAction(private val payToInfoAgreementActivatedFragment: PayToInfoAgreementActivatedFragment){

    /**
     * Reads the remote URL config, then opens its PayTo FAQ page through the activated screen's
     * view model.
     */
    suspend operator fun invoke(){
        val remoteUrls = payToInfoAgreementActivatedFragment.helper.remoteUrls(RemoteUrls::class, UrlConfigKey.REMOTE_URLS)
        PayToInfoViewModel.openUrl(payToInfoAgreementActivatedFragment.viewModel, remoteUrls.payToFaqPage)
    }

}

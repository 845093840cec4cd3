/*
 * Opens the PayTo FAQ link from the activated-agreement screen. It fetches the RemoteUrls
 * configuration through the fragment's view model config store and passes its payToFaqPage value
 * to PayToInfoViewModel.openUrl.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.text.UrlConfigKey
import au.com.valbetec.data.model.RemoteUrls
import kotlinx.coroutines.CoroutineScope

class ActivatedRemoteUrlsAction(private val payToInfoAgreementActivatedFragment: PayToInfoAgreementActivatedFragment) : suspend (CoroutineScope) -> Unit{

    override suspend fun invoke(scope: CoroutineScope){
        val remoteUrls = payToInfoAgreementActivatedFragment.viewModel.configStore.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        PayToInfoViewModel.openUrl(payToInfoAgreementActivatedFragment.viewModel, remoteUrls.payToFaqPage)
    }

}

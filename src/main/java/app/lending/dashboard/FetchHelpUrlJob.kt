package app.lending.dashboard

import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey

internal class FetchHelpUrlJob(private val cashOutViewModel: CashOutViewModel) {
    suspend operator fun invoke() {
        // Shares one config key with the support and impacts jobs; only the learn-more link is
        // used.
        val remoteUrls = cashOutViewModel.getPayToEligibility()
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey)
        cashOutViewModel.openWebPage(remoteUrls.learnMoreCashOutLimit, null)
    }
}

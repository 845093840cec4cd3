package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey
import text.getString

internal class FetchImpactsLimitJob(private val cashOutViewModel: CashOutViewModel) {
    suspend operator fun invoke() {
        val remoteUrls = cashOutViewModel.getPayToEligibility()
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey)
        // Unlike the help and support jobs, this one passes a title string.
        cashOutViewModel.openWebPage(
            remoteUrls.impactLimitUrl,
            getString(R.string.impacts_my_limit_text).toString()
        )
    }
}

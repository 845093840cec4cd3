package app.lending.dashboard

import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey

internal class FetchSupportUrlJob(private val cashOutViewModel: CashOutViewModel) {
    suspend operator fun invoke() {
        val remoteUrls = cashOutViewModel.configStore
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        // Opens the indebted-support link with a null title, as the help job does.
        cashOutViewModel.openWebPage(remoteUrls.indebtedSupportUrl, null)
    }
}

/*
 * Opens the indebted support web page after fetching its URL from remote URL configuration.
 */
package app.lending.dashboard

import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey

suspend fun openIndebtedSupportPage(viewModel: CashOutViewModel) {
    viewModel.openWebPage(
        viewModel.configStore.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE).indebtedSupportUrl,
        null
    )
}

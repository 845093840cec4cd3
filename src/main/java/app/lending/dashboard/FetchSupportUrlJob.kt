/*
 * Works like the help-URL job but opens indebtedSupportUrl: RemoteUrls comes from the view model's
 * config store, and null is passed as the second argument.
 */
package app.lending.dashboard

import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey
import kotlinx.coroutines.CoroutineScope

internal class FetchSupportUrlJob(private val cashOutViewModel: CashOutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val remoteUrls = cashOutViewModel.configStore
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        cashOutViewModel.openWebPage(remoteUrls.indebtedSupportUrl, null)
    }
}

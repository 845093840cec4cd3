/*
 * Callable as a suspend (CoroutineScope) -> Unit, it reads RemoteUrls from the view model's config
 * store and has the view model open learnMoreCashOutLimit, passing null as the second argument.
 */
package app.lending.dashboard

import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey
import kotlinx.coroutines.CoroutineScope

internal class FetchHelpUrlJob(private val cashOutViewModel: CashOutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val remoteUrls = cashOutViewModel.configStore
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        cashOutViewModel.openWebPage(remoteUrls.learnMoreCashOutLimit, null)
    }
}

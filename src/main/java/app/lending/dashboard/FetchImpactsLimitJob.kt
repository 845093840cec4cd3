/*
 * Reads RemoteUrls from the view model's config store and asks the view model to open
 * impactLimitUrl; the class is callable as a suspend (CoroutineScope) -> Unit.
 */
package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey
import text.getString
import kotlinx.coroutines.CoroutineScope

internal class FetchImpactsLimitJob(private val cashOutViewModel: CashOutViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val remoteUrls = cashOutViewModel.configStore
            .fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE)
        // Unlike the help and support jobs, a second argument is passed here: the
        // impacts_my_limit_text string, turned into a String.
        cashOutViewModel.openWebPage(
            remoteUrls.impactLimitUrl,
            getString(R.string.impacts_my_limit_text).toString()
        )
    }
}

/*
 * Opens the PayTo FAQ page by reading the remote URL configuration through the fragment's view
 * model and handing its payToFaqPage address to openUrl, which navigates to the titled webview.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.text.UrlConfigKey
import au.com.valbetec.data.model.RemoteUrls
import kotlinx.coroutines.CoroutineScope

class LoadSupportUrl(
  private val fragment: PayToInfoPromoScreenFragment
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(
    scope: CoroutineScope
  ) {
    fragment.viewModel.configStore
      .fetchConfiguration(
        RemoteUrls::class, UrlConfigKey.INSTANCE
      )
      .payToFaqPage.run {
        PayToInfoViewModel.openUrl(fragment.viewModel, this)
      }
  }
}

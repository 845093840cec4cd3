/*
 * Fetches the WuConfigKey configuration as a string, parses it with the view model's Gson into a
 * WuBanner and copies it into the screen state.
 */
package app.lending.dashboard

import au.com.valbetec.data.model.insights.WuBanner
import app.text.WuConfigKey

internal class FetchBannerJob(private val viewModel: CashOutViewModel) {
    suspend operator fun invoke() {
        val gson = viewModel.getGson()
        val json = viewModel.configStore.fetchConfiguration(String::class, WuConfigKey.INSTANCE)
        val banner = gson.fromJson(json, WuBanner::class.java)
        viewModel.setState { copy(wuBanner = banner) }
    }
}

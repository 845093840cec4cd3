package app.insights

import app.text.BillSwitchingConfigKey
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.data.model.insights.CompareSaveInsight
import com.google.gson.Gson

/**
 * Loads the compare & save offers from the remote bill-switching setting (a [CompareSaveInsight] as
 * JSON): the insight and its list, each offer that has a link, when the setting is visible.
 */
class LoadCompareSaveAction(private val viewModel: InsightViewModel) {
    suspend operator fun invoke() {
        val json = viewModel.featureFlags.fetchConfiguration(String::class, BillSwitchingConfigKey.INSTANCE)
        val insight = json.takeIf { it.isNotBlank() }?.let { Gson().fromJson(it, CompareSaveInsight::class.java) }
        viewModel.setState { copy(compareSaveInsight = insight, compareSaveList = insight.compareSaveList()) }
    }
}

/** The offers shown: none unless the insight is visible, then each one whose link is set. */
fun CompareSaveInsight?.compareSaveList(): List<CompareSaveItem> {
    if (this == null || !visibility) return emptyList()
    return listOf(CompareSaveItem.ELECTRICITY_GAS to energyUrl, CompareSaveItem.INTERNET to internetUrl, CompareSaveItem.MOBILE_PLANS to mobileUrl)
        .filter { !it.second.isNullOrBlank() }.map { it.first }
}

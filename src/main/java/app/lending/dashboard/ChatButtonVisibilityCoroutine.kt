/*
 * Runs once for each list handed to it. Each run sets the chat button's visibility from the chat
 * feature flag and the lending overview's loan setting, then submits the list to the adapter. On
 * the first run only, it also routes the button's clicks to ChatWithUsAction. clicksCollected is
 * the only state kept between runs, so one instance should serve the whole screen.
 */
package app.lending.dashboard

import android.view.View
import viewevents.clicks
import app.budget.UniqueDescriptiveID
import adapters.DashboardAdapter
import app.databinding2.RefreshableListBinding
import app.flags.FeatureFlag
import au.com.valbetec.data.lending.LoanSetting
import au.com.valbetec.home.lending.LendingDashboardFragment

class ChatButtonVisibilityCoroutine(
    private val fragment: LendingDashboardFragment,
    private val binding: RefreshableListBinding,
    private val adapter: DashboardAdapter
) : suspend (List<*>) -> Unit {
    private var clicksCollected = false

    override suspend fun invoke(items: List<*>) {
        val button: View = binding.button
        val viewModel = fragment.viewModel2
        val chatEnabled = viewModel.configStore.getBlocking(Boolean::class, FeatureFlag.chatEnabled)
        val lending = viewModel.state.lendingOverview
        val loanSetting: LoanSetting? = lending?.loanSetting
        // Chat stays hidden once the loan setting is no longer a first-time one
        val shouldHide = loanSetting != null && !loanSetting.isFirstTime
        button.setVisibility(
            if (chatEnabled && !shouldHide) View.VISIBLE else View.GONE
        )
        // Without this guard, every new list would start another collector on the button's clicks.
        if (!clicksCollected) {
            clicksCollected = true
            fragment.launchCollect(ChatWithUsAction(fragment), button.clicks())
        }
        @Suppress("UNCHECKED_CAST")
        adapter.submitItems(items as List<UniqueDescriptiveID>)
    }
}

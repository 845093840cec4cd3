package app.lending.dashboard

import android.view.View
import app.adapter.DashboardAdapter
import app.databinding2.RefreshableListBinding
import app.flags.FeatureFlag
import app.settings.Tracker
import app.view.clicks
import au.com.valbetec.data.lending.LoanSetting
import au.com.valbetec.home.lending.LendingDashboardFragment
import com.google.android.material.button.MaterialButton

/**
 * On every list update, sets the chat button's visibility, starts collecting its clicks and binds
 * the items.
 */
class ChatButtonVisibilityCoroutine(
    private val fragment: LendingDashboardFragment,
    private val binding: RefreshableListBinding,
    private val adapter: DashboardAdapter
) : suspend (List<*>) -> Unit {
    override suspend fun invoke(items: List<*>) {
        val button: View = binding.chat
        val viewModel = fragment.getViewModel2()
        val chatEnabled = (viewModel.getTracker() as Tracker).read(Boolean::class, FeatureFlag.chatEnabled) as Boolean
        val lending = viewModel.getState().lendingOverview
        val loanSetting: LoanSetting? = lending?.loanSetting
        // Chat stays hidden once the loan setting is no longer a first-time one
        val shouldHide = loanSetting != null && !loanSetting.isFirstTime()
        button.setVisibility(
            if (chatEnabled && !shouldHide) View.VISIBLE else View.GONE
        )
        val chatButton: MaterialButton = binding.chat
        fragment.collectFlowWithHandler(ChatWithUsAction(fragment), chatButton.clicks())
        // Items are bound only after the chat button has been set up.
        adapter.bindItem(items)
    }
}

package au.com.valbetec.home.lending

import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.databinding2.CashOutActionsBinding
import app.lending.dashboard.ApplyPendingDeclineBlocker
import app.lending.dashboard.BlockerPageHideLoading
import app.lending.dashboard.BlockerPendingDeclineHandler
import app.lending.dashboard.DeclineViewUpdater
import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.CashOutViewModel
import app.lending.dashboard.ShowDeclineBlockerCoroutine
import app.navigation2.finishAffinity2
import app.ui.screen.ToolbarScreen
import streams.toFlowWithIndex
import views.clicks

/**
 * Each of the three buttons has its click stream collected by its own handler.
 */
class LendingBlockerPage : BaseScreenFragment<CashOutActionsBinding, CashOutViewModel, LendingDashboardState>(),
    Validatable {
    override val components: List<ToolbarScreen> = emptyList()

    override val layoutId: Int = R.layout.fragment_blocker_page

    /**
     * Shares the nav_home-scoped CashOutViewModel with the other lending screens.
     */
    override val viewModel: CashOutViewModel by navGraphViewModels(
        R.id.nav_home,
        CashOutViewModel::class
    )

    override fun onBindingCreated(binding: CashOutActionsBinding) {

        // Started once per binding, before any of the click collectors.
        launchInScope(BlockerPageHideLoading(this))

        val stateFlow = viewModel.stateFlow().toFlowWithIndex(13)
        collectFlowWithHandler(DeclineViewUpdater(binding), stateFlow)

        launchCollect(ApplyPendingDeclineBlocker(this), binding.buttonConnect.clicks())

        launchCollect(BlockerPendingDeclineHandler(this), binding.buttonChat.clicks())

        launchCollect(ShowDeclineBlockerCoroutine(this), binding.buttonLearnMore.clicks())
    }

    /**
     * Validation always passes. As a side effect, finishAffinity2 is called before true is
     * returned.
     */
    override fun isValid(): Boolean {
        return true.also { finishAffinity2() }
    }

}

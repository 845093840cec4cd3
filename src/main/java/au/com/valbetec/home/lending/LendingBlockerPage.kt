/*
 * Shows the lending decline blocker and wires its actions to the CashOutViewModel scoped to
 * nav_home. When the binding is created, it first hides loading. It then renders each new decline
 * from the state through DeclineViewUpdater, and sends the connect, chat and learn-more buttons to
 * their own handlers. As a Validatable it always reports valid, calling finishAffinity first.
 */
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
import app.navigation2.finishAffinity
import app.ui.screen.ToolbarScreen
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import viewevents.clicks

class LendingBlockerPage : BaseScreenFragment<CashOutActionsBinding, CashOutViewModel, LendingDashboardState>(),
    Validatable {
    override val components: List<ToolbarScreen> = emptyList()

    override val layoutId: Int = R.layout.fragment_blocker_page

    /**
     * Shares the nav_home-scoped CashOutViewModel with the other lending screens.
     */
    override val viewModel: CashOutViewModel by viewModelLazy(R.id.nav_home)

    override fun onBindingCreated(binding: CashOutActionsBinding) {

        launchInScope(BlockerPageHideLoading(this, null))

        // mapNotNull drops states without a decline and distinctUntilChanged skips repeats, so the
        // view updates only when the decline value changes.
        val stateFlow = viewModel.stateFlow().mapNotNull { it.decline }.distinctUntilChanged()
        collectFlowWithHandler(DeclineViewUpdater(binding)::update, stateFlow)

        launchCollect(ApplyPendingDeclineBlocker(this, null), binding.buttonConnect.clicks())

        launchCollect(BlockerPendingDeclineHandler(this, null), binding.buttonChat.clicks())

        // Unlike the two handlers above, which also get null, ShowDeclineBlockerCoroutine takes
        // only the fragment.
        launchCollect(ShowDeclineBlockerCoroutine(this), binding.buttonLearnMore.clicks())
    }

    /**
     * Validation always passes. As a side effect, finishAffinity is called before true is
     * returned.
     */
    override fun isValid(): Boolean {
        return true.also { finishAffinity() }
    }

}

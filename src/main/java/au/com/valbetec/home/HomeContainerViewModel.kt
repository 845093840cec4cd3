package au.com.valbetec.home

import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.DeclineReason
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.common.error.GlobalEventBus
import app.navigation.NavigationDispatcher
import au.com.valbetec.arch.events.GlobalEvent
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.state2.BaseViewModel
import org.koin.core.component.inject
import repository.UserBankingRepository

/**
 * The home container's view model, written from its callers: HomeContainerFragment and the
 * screens of its tabs, and the bottom bar's tab branch of the R8-merged `app.bridge.MultiRoleAdapter`
 * (`openBudget`, `openLending`, `openSpending`). `HomeViewModel`, its fuller form, extends it and
 * is the one the screens hold; the tab rules here are its coroutines' (NavigateToBudgetingCoroutine,
 * NavigateToInsightCoroutine), which it opens the tabs with.
 */
abstract class HomeContainerViewModel(state: HomeContainerState) : BaseViewModel<HomeContainerState>(state) {

    private val navigator by inject<NavigationDispatcher>()
    private val userBankingRepository by inject<UserBankingRepository>()
    private val eventBus by inject<GlobalEventBus>()

    /** Whether a bank is connected (HomeViewModel reads it through its status check). */
    abstract suspend fun isBankConnected(): Boolean

    private var fromManageBankConnections = false

    init {
        // The bank-connections screen (Flutter) reports its return on the global bus under its route.
        scope.launch {
            eventBus.getEvents().filterIsInstance<GlobalEvent.NavigateToCashOutDashboard>()
                .collect { if (it.routeName == "/manage_bank_connection") fromManageBankConnections = true }
        }
    }

    /** True once after the user came back from managing the bank connections. */
    suspend fun loadArgs(): Boolean = fromManageBankConnections.also { fromManageBankConnections = false }

    /** The spending tab: insight spending when a bank is connected, else the insight landing. */
    open fun launchReload() {
        launchNavigation {
            setState { copy(selectedTab = SelectedTab.INSIGHT) }
            if (isBankConnected()) afterBankingCheck(DeclineReason.LOCAL_CONSENT_REVOKED_INSIGHT,
                GlobalNavDirections.actionGlobalNavigateToInsightSpending())
            else ActionOnlyNavDirections(R.id.action_global_navigate_to_insight_landing)
        }
    }

    /** The colour the cash-out dashboard gives the bottom bar (null: the default). */
    fun updateStatusBarColor(color: Int?) = setState { copy(bottomNavFixedColor = color) }

    open fun navigateToCashOut() {
        setState { copy(selectedTab = SelectedTab.CASH_OUT) }
    }

    fun openLending() {
        setState { copy(selectedTab = SelectedTab.CASH_OUT) }
        navigate(GlobalNavDirections.actionGlobalFragmentLendingDashboard())
    }

    open fun openSpending() = launchReload()

    /** The budget tab: a soft-blocked bank consent opens its blocker, anything else the budget. */
    open fun openBudget() {
        launchNavigation {
            setState { copy(selectedTab = SelectedTab.BUDGETING) }
            afterBankingCheck(DeclineReason.LOCAL_CONSENT_REVOKED_BUDGETING,
                ActionOnlyNavDirections(R.id.action_global_navigate_to_budgeting))
        }
    }

    private suspend fun afterBankingCheck(blocker: DeclineReason, destination: NavDirections): NavDirections {
        val details = userBankingRepository.fetchUserBankingDetails(30000L)
        return if (details.consentStatus.shouldSoftBlockFeatures())
            GlobalNavDirections.actionGlobalFragmentConsentRevokedBlockerPage(blocker)
        else destination
    }

    fun navigate(directions: NavDirections) =
        navigator.dispatch(NavInstruction.To(directions, NavInstruction.TransitionType.NONE))

    private fun launchNavigation(block: suspend () -> NavDirections) {
        scope.launch { runSafely { navigate(block()) } }
    }
}

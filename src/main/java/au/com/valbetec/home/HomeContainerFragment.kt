package au.com.valbetec.home

import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import au.com.valbetec.R
import au.com.valbetec.arch.events.GlobalEvent
import app.flow2.BaseScreenFragment
import app.databinding2.BottomNavBinding
import app.common.error.GlobalEventBus
import app.flow2.activityViewModel
import androidx.navigation.ActionOnlyNavDirections
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.flow3.NavHostDelegate
import org.koin.android.ext.android.inject
import tracking.HomeEvents
import app.viewmodel2.ReducerLambda

class HomeContainerFragment : BaseScreenFragment<BottomNavBinding, HomeViewModel, HomeContainerState>() {
    override val layoutId: Int = R.layout.fragment_home_container

    override val viewModel: HomeViewModel by activityViewModel()

    private val bottomNavItems = listOf(
        NavHostDelegate(R.id.home_container_nav_host_fragment)
    )

    private val serviceResolver: GlobalEventBus by inject()

    override val components: List<NavHostDelegate> get() = bottomNavItems

    override fun onBindingCreated(binding: BottomNavBinding) {
        // Collected in lifecycleScope, so the subscription ends with the fragment's lifecycle.
        serviceResolver.getEvents()
            .filterIsInstance<GlobalEvent.NavigateToCashOutDashboard>()
            .onEach { event ->
                // Events for the manage bank connection route don't switch tabs.
                if (event.routeName == "/manage_bank_connection") {
                    return@onEach
                }
                viewModel.navigateToCashOut()
                // Selecting the lending item moves the bottom bar to match the cash out tab.
                binding.bottomNavigation.selectedItemId = R.id.navigation_lending
            }
            .launchIn(lifecycleScope)

        launchInScope {
            val visible = viewModel.isBankConnected()
            if (visible) {
                // The container only slides to its resting position when a bank is connected.
                binding.container.animate()
                    .translationY(0f)
                    .setInterpolator(DecelerateInterpolator())
                    .start()

                // Args are loaded only after a bank connection is confirmed.
                launchInScope {
                    val isFromManageBankConnections = viewModel.loadArgs()
                    if (isFromManageBankConnections) {
                        // Reload only while the insight landing screen is the current destination.
                        val restored = (navController.currentDestination?.id ?: -1) == R.id.fragment_insight_landing
                        if (restored) {
                            viewModel.launchReload()
                        }
                    }
                }
            }
        }

        // The listener is set before the selection is restored, so the restored item also goes
        // through DispatchHandler.
        // The tab branch of the R8-merged listener (app.bridge.MultiRoleAdapter), held here.
        binding.bottomNavigation.setOnItemSelectedListener { item -> onTabSelected(item.itemId) }
        val selectedTab = viewModel.state.selectedTab

        // This when is exhaustive, so a new SelectedTab value needs a mapping here.
        binding.bottomNavigation.selectedItemId = when (selectedTab) {
            SelectedTab.INSIGHT -> R.id.navigation_spending
            SelectedTab.BUDGETING -> R.id.navigation_budget
            SelectedTab.CASH_OUT -> R.id.navigation_lending
            SelectedTab.BLOG -> R.id.navigation_blog
            SelectedTab.PROFILE -> R.id.navigation_user
        }
    }

    override fun onBindState(binding: BottomNavBinding, state: HomeContainerState) {
        // A null fixed colour falls back to the semi-transparent neutral background.
        val bottomNavBackground: Int = state.bottomNavFixedColor
            ?: requireContext().getColor(R.color.neutral_background_semi_transparent)
        binding.bottomNavigation.setBackgroundColor(bottomNavBackground)
    }

    /** A tab tap: true when the tab is one of the five, so the bar shows it selected. */
    private fun onTabSelected(itemId: Int): Boolean {
        when (itemId) {
            // The blog and profile taps keep their tab in the state (ReducerLambda's tab setters, which nothing
            // used), as the other tabs' openers do: the bar's selection is restored from it when the view is made anew.
            R.id.navigation_blog -> trackEvent(HomeEvents.blogTabSelected).also { viewModel.setState { ReducerLambda.blogTabSetter(this) as HomeContainerState }; viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_navigate_to_blog_fragment)) }
            R.id.navigation_budget -> viewModel.openBudget()
            // Reselecting a tab while on its screen (the dashboard, either insight screen) does not navigate again.
            R.id.navigation_lending -> if (navController.currentDestination?.id != R.id.fragment_lending_dashboard) viewModel.openLending()
            R.id.navigation_spending -> if (navController.currentDestination?.id !in
                listOf(R.id.fragment_insight_landing, R.id.fragment_insight_spending)) viewModel.openSpending()
            R.id.navigation_user -> trackEvent(HomeEvents.userTabSelected).also { viewModel.setState { ReducerLambda.profileTabSetter(this) as HomeContainerState }; viewModel.navigate(ActionOnlyNavDirections(R.id.action_global_navigate_to_user_profile)) }
            else -> return false
        }
        return true
    }
}

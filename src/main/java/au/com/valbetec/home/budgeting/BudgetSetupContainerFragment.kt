/*
 * Hosts the budget setup steps in a nested nav host, with the toolbar bound to that same host; its
 * BudgetViewModel comes from fragmentViewModel rather than from a navigation-graph scope.
 */
package au.com.valbetec.home.budgeting

import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.budgeting.BudgetState
import app.budgeting.BudgetViewModel
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate
import app.databinding2.PlainBinding
import app.ui.screen.ToolbarScreen

class BudgetSetupContainerFragment : BaseScreenFragment<PlainBinding, BudgetViewModel, BudgetState>() {
    override val components: List<DeferredBinder> = listOf(
        NavHostDelegate(navHostFragmentId = R.id.budget_nav_host_fragment),
        ToolbarScreen(R.id.budget_nav_host_fragment)
    )
    override val layoutId = R.layout.fragment_budget_setup_container
    override val viewModel by fragmentViewModel<BudgetViewModel>()
    }

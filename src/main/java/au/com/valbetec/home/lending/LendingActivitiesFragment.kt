package au.com.valbetec.home.lending

import adapters.DashboardAdapter
import au.com.valbetec.R
import app.flow2.BaseScreenFragment
import app.databinding2.RecyclerViewBaseBinding
import app.lending.LoanHistoryMapper
import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.CashOutViewModel
import app.ui.screen.ToolbarScreen

class LendingActivitiesFragment :
    BaseScreenFragment<RecyclerViewBaseBinding, CashOutViewModel, LendingDashboardState>() {

    /**
     * The history rows (their tap's detail dialog waits on the app's dialog host, left out).
     */
    private val lendingAdapter = DashboardAdapter()

    override val components = listOf(ToolbarScreen(null))

    override val layoutId: Int = R.layout.fragment_lending_activities

    /**
     * Scoped to the nav_home graph, so this screen shares one CashOutViewModel and its state with
     * other screens scoped to that graph.
     */
    override val viewModel: CashOutViewModel by viewModelLazy(R.id.nav_home)

    override fun onBindingCreated(binding: RecyclerViewBaseBinding) {
        binding.recyclerView.adapter = lendingAdapter
    }

    override fun onBindState(binding: RecyclerViewBaseBinding, state: LendingDashboardState) {
        with(state) {
            // A null history list is submitted as an empty list instead of being skipped.
            val list = historyList ?: listOf()
            val historyItems = list.map { item -> LoanHistoryMapper.toHistoryItem(item) }
            lendingAdapter.submitItems(historyItems)
        }
    }
}

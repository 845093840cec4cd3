package au.com.valbetec.home.lending

import adapters.DashboardAdapter
import app.databinding2.TransactionRowBinding
import app.lending.LoanHistoryItem
import app.lending.dashboard.handleActivitiesAgreementDialog
import app.lending.dashboard.historyDetails
import au.com.valbetec.arch.view.Dialog
import viewevents.clicks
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
     * Registers the binder that renders LoanHistoryItem rows in this list: a row's tap shows its
     * details (HistoryItemBinder's and DispatchingFunction kind 24's work, held here), a cash-out's
     * agreement through ActivitiesAgreementDialogHandler.
     */
    private val lendingAdapter = DashboardAdapter().apply {
        register<LoanHistoryItem> { row, item ->
            val history = item as LoanHistoryItem
            launchCollect({ _: Unit ->
                collectFlowWithHandler({ action: Dialog.Custom.Action -> handleActivitiesAgreementDialog(history, action) }, historyDetails(this@LendingActivitiesFragment, history))
            }, (row as TransactionRowBinding).container.clicks())
        }
    }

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

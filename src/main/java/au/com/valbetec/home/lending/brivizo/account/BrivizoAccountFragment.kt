/*
 * Shows the user's bank accounts in a list and records the chosen one in the shared
 * BrivizoViewModel. When the binding is created, a spaced recycler list is wired to an adapter.
 * The full state flow fills that list. A separate handler receives only selectedBankAccount with
 * the binding. Row taps write the account back into the view model, and that change then reaches
 * the handler. Clicks on the primary and secondary buttons go to the next and not-showing
 * handlers.
 */
package au.com.valbetec.home.lending.brivizo.account

import adapters.DashboardAdapter
import au.com.valbetec.R
import app.navigation.NavigationHost
import org.koin.core.context.GlobalContext
import au.com.valbetec.home.lending.brivizo.sharedViewModelOf
import app.brivizo.accounts.BankAccountRow
import app.brivizo.accounts.BrivizoNextClickHandler
import app.brivizo.accounts.BrivizoNotShowingHandler
import app.brivizo.accounts.LoadBankAccounts
import app.brivizo.accounts.ManualIncomeEnabler
import au.com.valbetec.home.lending.brivizo.BrivizoViewModel
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow3.ViewTargetBinder
import app.databinding2.TwoButtonListBinding
import app.dispatch.SpacingDecoration
import app.theme.dimenPx as resolveDimen
import kotlinx.coroutines.flow.map
import app.region.RecyclerViewBinder
import app.ui.screen.DefaultDialogScreen
import ui.ViewTargets
import viewevents.clicks

class BrivizoAccountFragment : BaseScreenFragment<TwoButtonListBinding, BrivizoViewModel, BrivizoViewModel.State>() {

    override val layoutId = R.layout.fragment_brivizo_account

    /**
     * The same shared BrivizoViewModel backs the frequency and last-salary screens, so the
     * account picked here is visible to them.
     */
    @JvmField val viewModelDelegate = sharedViewModelOf<BrivizoViewModel>()
    override val viewModel by viewModelDelegate

    override val screen = Screens.MANUAL_INCOME_ACCOUNTS

    /**
     * The NavigationHost is fetched from the global Koin container only on first access, and
     * SYNCHRONIZED makes concurrent first reads share that single lookup.
     */
    @JvmField val navigationHostDelegate: Lazy<NavigationHost> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalContext.get().get<NavigationHost>()
    }

    override val components = listOf(
        DefaultDialogScreen(),
        ViewTargetBinder(ViewTargets.progressBarIdThird)
    )

    override fun onBindingCreated(viewBinding: TwoButtonListBinding) {
        val adapter = DashboardAdapter()
        viewBinding.listView.apply {
            // The decoration's spacing is the unit_2x dimension converted to pixels against the
            // attached context, so requireContext throws if the view is bound while the fragment
            // is detached.
            RecyclerViewBinder.setup(this, adapter, null)
            addItemDecoration(
                SpacingDecoration(
                    spacingPx = resolveDimen(R.dimen.unit_2x, requireContext()),
                    false
                )
            )
        }
        collectFlowWithHandler(LoadBankAccounts(adapter), viewModel.stateFlow())
        // Mapping narrows each state emission to the selected account, so this handler never sees
        // the rest of the state.
        collectFlowWithHandler(ManualIncomeEnabler(null, viewBinding), viewModel.stateFlow().map { it.selectedBankAccount })
        // A tap on a BankAccountRow goes through selectAccount, and the resulting state then feeds
        // the selected-account handler.
        adapter.onAction<BankAccountRow> { row, _ -> viewModel.selectAccount(row.bankAccount) }
        launchCollect(BrivizoNextClickHandler(this, null), viewBinding.primaryButton.clicks())
        launchCollect(BrivizoNotShowingHandler(this, null), viewBinding.secondaryButton.clicks())
    }
}

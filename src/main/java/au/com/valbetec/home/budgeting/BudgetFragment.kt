package au.com.valbetec.home.budgeting

import android.Manifest
import android.os.Build
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import adapters.DashboardAdapter
import app.push2.MoEngageManager
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.HomeContainerViewModel
import au.com.valbetec.home.budgeting.adapteritems.BudgetCard
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.budgeting.BudgetState
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.databinding2.BudgetListBinding
import dialogs.showCustom
import extensions.clicks
import extensions.shouldShowRationale
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import navigation.finishAffinity
import notifications.NotificationSettings
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import recycler.bindTo
import app.ui.screen.DefaultDialogScreen
import app.auth.session.PlayerControls

class BudgetFragment : BaseScreenFragment<BudgetListBinding, BudgetViewModel, BudgetState>(), Validatable {
    override val components: List<DeferredBinder> = listOf(
        ViewTargetBinder({ }),
        DefaultDialogScreen()
    )
    override val layoutId = R.layout.fragment_budget
    /**
     * Scoped to the nav_home graph, so destinations in that graph share this instance.
     */
    override val viewModel by navGraphViewModels<BudgetViewModel>(R.id.nav_home)
    private val adapter = DashboardAdapter()
    private val homeViewModel by viewModel<HomeContainerViewModel>()
    private val homeLazy = inject<MoEngageManager>()
    private val permissionLazy = inject<PlayerControls>()
    /**
     * The named qualifier resolves a separate binding from the unqualified MoEngageManager above.
     */
    private val bankSyncLazy = inject<MoEngageManager>(qualifier = named("bank_sync"))
    override fun onBindingCreated(binding: BudgetListBinding) {
        with(binding) {
            list.bindTo(adapter, null)
            launch { viewModel.loadBudgets() }
            // The setup card stays visible until the suggested budget is approved.
            collectFlow(
                { showSetup -> budgetSetup.root.isVisible = showSetup },
                viewModel.state.map { !it.suggestedBudgetApproved }
            )
            // Repeated equal values are dropped, and then only a value that stays unchanged for
            // 500 ms gets through. For example, true then false within 300 ms delivers only false.
            collectFlow(
                { eligible -> viewModel.onBudgetScreenSwitch(eligible) },
                viewModel.state.map { it.isSetUpSmartBudgetingEligible }
                    .distinctUntilChanged()
                    .debounce(500L)
            )
            // Null categories are removed before comparing, so the list update runs only when the
            // non-null contents change.
            collectFlow(
                { categories -> viewModel.onBudgetListUpdate(categories) },
                viewModel.state.map { it.budgetCategories }
                    .map { categories -> categories.filterNotNull() }
                    .distinctUntilChanged()
            )
            collect({ viewModel.onSetUpBudgetClicked() }, budgetSetup.buttonSetUpBudget.clicks())
            collect({ viewModel.onHowItWorksClicked() }, budgetSetup.buttonHowItWorks.clicks())
            adapter.handler<BudgetCard> { _, item ->
                viewModel.onBudgetCardTapped(item)
            }
            adapter.handler<AppNotificationAdapterItem> { _, item ->
                viewModel.onNotificationTapped(item)
            }
            // POST_NOTIFICATIONS is a runtime permission only from API 33. The prompt appears only
            // when notifications are off and a rationale should be shown.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val context = requireContext()
                    if(!NotificationSettings(context).areEnabled() && getPermissionStatus().shouldShowRationale()){
                        val custom = Dialog.Custom.buildCustom { }
                            .build()
                        val dialogFlow = custom.showCustom(childFragmentManager) {
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                        collectFlow({ action -> viewModel.onNotificationDialogAction(action) }, dialogFlow)
                    }
                }
        }
    }

    /**
     * Registered as a property so registration happens during fragment creation, before the
     * fragment is started, as the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        when (isGranted) {
            true -> {
                // On grant, the bank-sync channel is shown and the app inbox registered. A denial
                // only shows a toast.
                BankSyncChannelFactory(requireContext()).getChannel().displayChannel()
                bankSyncLazy.value.registerAppInbox()
            }
            false -> Toast.makeText(requireContext(), getString(R.string.denial_permission), Toast.LENGTH_SHORT).show()
        }
    }

    fun getPermissionStatus(): PlayerControls {
        return permissionLazy.value
    }
    /**
     * Back always leaves the task.
     */
    override fun isValid(): Boolean {
        finishAffinity()
        return true
    }

    override fun onPause() {
        super.onPause()
        homeLazy.value.resetDefaults()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so tracking starts again each time the screen returns.
        collectFlow(
            { categories -> viewModel.trackBudgetResponse(categories) },
            viewModel.state.map { it.budgetCategories }
        )
    }

}

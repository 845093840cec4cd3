package au.com.valbetec.home.budgeting

import android.Manifest
import android.widget.Toast
import app.auth.session.PlayerControls
import au.com.valbetec.home.insights.showNotificationPrompt
import extensions.shouldOfferNotificationPrompt
import androidx.activity.result.contract.ActivityResultContracts
import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.home.budgeting.adapteritems.BudgetCard
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.budgeting.BudgetState
import app.flow3.DeferredBinder
import app.flow3.ViewTargetBinder
import app.ui.screen.DefaultDialogScreen
import app.databinding2.BudgetListBinding
import viewevents.clicks
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flowOf
import app.navigation2.finishAffinity
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import views.attachAdapter
import app.budgeting.*
import au.com.melnorel.flutterutils.IFlutterUtils
import app.databinding2.LoadingBinding
import app.databinding2.CardSummaryBinding
import au.com.valbetec.home.notifications.AppNotificationAdapterItem
import app.bank.linking.TypedIdentifiable
import au.com.valbetec.tracking.Screens
import app.push2.MoEngageManager
import au.com.valbetec.data.budget.BudgetResponse

class BudgetFragment : BaseScreenFragment<BudgetListBinding, BudgetViewModel, BudgetState>(), Validatable {
    override val components: List<DeferredBinder> = listOf(
        ViewTargetBinder({ }),
        DefaultDialogScreen()
    )
    override val layoutId = R.layout.fragment_budget
    /**
     * Scoped to the nav_home graph, so destinations in that graph share this instance.
     */
    override val viewModel by viewModelLazy<BudgetViewModel>(R.id.nav_home)
    @JvmField
    val adapter = DashboardAdapter()
    /**
     * The bank-sync bridge (named "bank_sync"), which the notification banner's actions open.
     */
    @JvmField
    val bankSyncLazy = inject<IFlutterUtils>(qualifier = named("bank_sync"))

    // The splash or the overview, as BudgetScreenSwitch sets it.
    private var shownScreen: TypedIdentifiable? = Screens.BUDGETING_OVERVIEW
    override val currentScreen: TypedIdentifiable? get() = shownScreen
    fun setCurrentScreen(screen: TypedIdentifiable) {
        shownScreen = screen
        updateScreen(screen)
    }

    override fun onBindingCreated(binding: BudgetListBinding) {
        with(binding) {
            budgetRecycler.attachAdapter(adapter, null)
            launchInScope(BudgetInitAction(this@BudgetFragment, null))
            // The setup card stays visible while the budget still requires its setup.
            launchCollect(BudgetVisibilityUpdater(binding), viewModel.stateFlow().mapNotNull { it.budgetingResponse })
            // Repeated equal values are dropped, so the screen is reported once per change.
            launchCollect(
                BudgetScreenSwitch(this@BudgetFragment, null),
                viewModel.stateFlow().mapNotNull { it.budgetingResponse?.requireSetupProcess }.distinctUntilChanged()
            )
            launchCollect(
                BudgetListUpdate(this@BudgetFragment, null),
                viewModel.stateFlow().mapNotNull { it.budgetingItems }.distinctUntilChanged()
            )
            // The binding holds button_how_it_works as its primary button, button_set_up_budget as its secondary.
            launchCollect(SetupBudgetClick(this@BudgetFragment, null), budgetSetup.secondaryButton.clicks())
            launchCollect(HowItWorksAction(this@BudgetFragment, null), budgetSetup.primaryButton.clicks())
            // A tap on the notification banner runs its action.
            adapter.handler<AppNotificationAdapterItem> { banner: CardSummaryBinding, item -> BannerTapHandler(this@BudgetFragment)(banner, item) }
            // A tap on the budget card edits the budget.
            adapter.handler<BudgetCard> { card: LoadingBinding, _ ->
                card.root.setOnClickListener { launchCollect(EditBudgetAction(this@BudgetFragment, null), flowOf(Unit)) }
            }
            if (shouldOfferNotificationPrompt(requireContext(), dialogState)) {
                launchCollect(BudgetDialogAction(this@BudgetFragment, null), showNotificationPrompt(childFragmentManager))
            }
        }
    }

    /**
     * Registered as a property so registration happens during fragment creation, before the
     * fragment is started, as the Activity Result API requires.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        // A denial only shows a toast.
        if (!isGranted) Toast.makeText(requireContext(), getString(R.string.denial_permission), Toast.LENGTH_SHORT).show()
    }

    val dialogState: PlayerControls by inject()
    /** The engagement SDK, told which budget screen shows for its in-app messages (BudgetResponseTracker). */
    val homeLazy = inject<MoEngageManager>()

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
        launchCollect({ response: BudgetResponse -> BudgetResponseTracker(this).track(response) }, viewModel.stateFlow().mapNotNull { it.budgetingResponse })
    }
}

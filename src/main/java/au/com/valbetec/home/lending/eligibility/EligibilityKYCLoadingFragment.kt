package au.com.valbetec.home.lending.eligibility

import app.auth.session.UserSession

import au.com.valbetec.R
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.ServiceLocatorLookup
import au.com.valbetec.tracking.Screens

import cashout.FlowTransformer

import app.lending2.KycLoadingStateCollector
import app.lending2.KycStatusPollCollector

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow

import app.flow2.BaseScreenFragment
import app.flow2.Validatable

import app.databinding2.ScrollViewBaseBinding

import app.flow3.DeferredBinder

import app.ui.screen.DefaultDialogScreen

import app.oblavia.NavGraphViewModelDelegate
import app.oblavia.NavGraphViewModelFactory

import app.flow.mapper.FlowMapper

import app.bank.linking.TypedIdentifiable

import app.navigation2.finishAffinity

import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.CashOutViewModel

class EligibilityKYCLoadingFragment :
    BaseScreenFragment<ScrollViewBaseBinding, CashOutViewModel, LendingDashboardState>(), Validatable {

    override val modules: List<DeferredBinder> = listOf(DefaultDialogScreen())
    override val layoutId = R.layout.fragment_eligibility_kyc_loading
    override val currentScreen: TypedIdentifiable = Screens.ELIGIBILITY_OVERVIEW_VERIFYING
    override val viewModel: CashOutViewModel by NavGraphViewModelDelegate(
        CashOutViewModel::class,
        R.id.nav_home,
        NavGraphViewModelFactory(CashOutViewModel::class, this, CashOutViewModel::class, 13),
        CashOutViewModel::class,
        13
    )

    private val userSession: UserSession by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceLocatorLookup(this, null, 5)
    )

    var pollingJob: Job? = null

    val maxPollCount = 20

    override fun onBindingCreated(binding: ScrollViewBaseBinding) {
        collectInLifecycle(
            KycLoadingStateCollector(null, this),
            FlowTransformer(viewModel.viewState(), 23).distinctUntilChanged()
        )
    }

    override fun onResume() {
        super.onResume()
        // With an active session the user goes straight to the dashboard and no polling starts.
        if (userSession.isSessionActive()) {
            viewModel.navigateToDashboard()
        } else {
            // Ref.IntRef is a mutable box, so the retry count survives across ticks inside the
            // collector; on later resumes a new box is made but left unused.
            val retryCount = Ref.IntRef()
            // Polling on a two-second ticker is started only once
            if (pollingJob == null) {
                pollingJob =
                    collectInLifecycle(
                        KycStatusPollCollector(retryCount, this, null),
                        ticker(2_000L, 2_000L)
                            .receiveAsFlow()
                            .onEach(FlowMapper(8, this, null))
                    )
            }
        }
    }

    /**
     * Back from this screen finishes the whole task affinity rather than popping one screen.
     */
    override fun isValid(): Boolean {
        finishAffinity()
        return true
    }
}

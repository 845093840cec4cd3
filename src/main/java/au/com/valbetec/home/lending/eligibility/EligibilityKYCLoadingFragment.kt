/*
 * Shows a verification-in-progress screen using the dashboard's view model scoped to the nav_home
 * graph. A collector continues the flow whenever lendingOverview changes. On resume the screen
 * goes straight to the dashboard if the user session is active. Otherwise it polls on a two-second
 * ticker, passing each tick and a retry counter to KycLoadingRetryCoroutine. Back closes the
 * task's activities through finishAffinity.
 */
package au.com.valbetec.home.lending.eligibility

import session.UserSession
import app.data.KycStore
import org.koin.android.ext.android.inject

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens

import app.lending2.EligibilityKycLoadingContinuation
import app.lending2.KycLoadingRetryCoroutine

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import app.flow2.BaseScreenFragment
import app.flow2.Validatable

import app.databinding2.ScrollViewBaseBinding

import app.flow3.DeferredBinder

import app.ui.screen.DefaultDialogScreen

import app.bank.linking.TypedIdentifiable

import app.navigation2.finishAffinity

import app.lending.dashboard.LendingDashboardState
import app.lending.dashboard.CashOutViewModel

class EligibilityKYCLoadingFragment :
    BaseScreenFragment<ScrollViewBaseBinding, CashOutViewModel, LendingDashboardState>(), Validatable {

    override val components: List<DeferredBinder> = listOf(DefaultDialogScreen())
    override val layoutId = R.layout.fragment_eligibility_kyc_loading
    override val currentScreen: TypedIdentifiable = Screens.ELIGIBILITY_OVERVIEW_VERIFYING
    // The dashboard's view model (the nav_home graph's), as LendingDashboardFragment holds it.
    override val viewModel: CashOutViewModel by viewModelLazy(R.id.nav_home)

    private val userSession: UserSession by inject()

    /** Where the poll's end is stored (KycLoadingRetryCoroutine). */
    val prefs: Lazy<KycStore> = inject()

    /**
     * Null until the first poll starts and not cleared when the job ends, so a later resume does
     * not start polling again.
     */
    var pollingJob: Job? = null

    val maxPollCount = 20

    override fun onBindingCreated(binding: ScrollViewBaseBinding) {
        collectInLifecycle(
            EligibilityKycLoadingContinuation(null, this),
            viewModel.stateFlow().map { it.lendingOverview }.distinctUntilChanged()
        )
    }

    override fun onResume() {
        super.onResume()
        if (userSession.isSessionActive()) {
            viewModel.navigateToDashboard()
        } else {
            // A fresh counter starting at 0 is made on each resume, but it is only handed over
            // when a new poll actually starts.
            val retryCount = Ref.IntRef()
            // Polling on a two-second ticker is started only once
            if (pollingJob == null) {
                pollingJob =
                    collectInLifecycle(
                        KycLoadingRetryCoroutine(retryCount, this),
                        ticker(2_000L, 2_000L).consumeAsFlow()
                    )
            }
        }
    }

    override fun isValid(): Boolean {
        // Back is always consumed and ends this activity together with the ones below it that
        // share its affinity.
        finishAffinity()
        return true
    }
}

/*
 * A single splash page. onBindingCreated loads the content from the arguments into the view model,
 * then sends content rendering and both button click streams to collector classes that read this
 * fragment's state. The scroll view stays invisible while this binding runs. onResume watches the
 * optional lendingViewModel for the eligibility requirement state, so the owner must set
 * lendingViewModel before resume for KYC tracking and button handling to work. onPause resets the
 * tracker defaults.
 */
package app.cashout2

import android.os.Bundle
import android.view.View
import app.flow3.DeferredBinder
import app.databinding2.AbstractCashOutBinding
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.lending.dashboard.CashOutViewModel
import app.flow2.fragmentViewModel
import app.navigation2.finishAffinity
import app.push2.MoEngageManager
import viewevents.clicks
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.overview.EligibilityScreenContent
import au.com.valbetec.home.lending.eligibility.overview.EligibilitySplashViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.koin.android.ext.android.inject
import androidx.core.os.bundleOf

class CashOutSplashFragment :
    BaseScreenFragment<AbstractCashOutBinding, EligibilitySplashViewModel, EligibilitySplashViewModel.State>(),
    Validatable {
    override val layoutId = R.layout.fragment_cash_out_splash

    override val components: List<DeferredBinder> = emptyList()

    override val viewModel: EligibilitySplashViewModel by fragmentViewModel()

    val tracker: MoEngageManager by inject()

    var lendingViewModel: CashOutViewModel? = null

    /**
     * Always returns true, after calling finishAffinity as a side effect.
     */
    override fun isValid(): Boolean {
        finishAffinity()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The enter transition waits until startPostponedEnterTransition is called.
        postponeEnterTransition()
    }

    override fun onBindingCreated(binding: AbstractCashOutBinding) {
        binding.scrollView.visibility = View.INVISIBLE
        arguments
            ?.getParcelable<EligibilityScreenContent>(CASHOUT_SCREEN_DATA_ARGUMENT_NAME)
            ?.let {
                // Without the argument, screenContent keeps whatever value the view model already
                // holds.
                viewModel.dispatch { this.copy(screenContent = it) }
            }
        with(binding) {
            // distinctUntilChanged keeps ContentBinder from adding the info rows again when only
            // fields other than screenContent change.
            collectFlowWithHandler(ContentBinder(binding, this@CashOutSplashFragment)::collect, viewModel.stateFlow().map { it.screenContent }.distinctUntilChanged())


            launchCollect(PrimaryButtonCollector(this@CashOutSplashFragment)::collect, primaryButton.clicks())

            launchCollect(SecondaryButtonCollector(this@CashOutSplashFragment)::collect, secondaryButton.clicks())

            scrollView.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // When lendingViewModel is null nothing is collected. debounce(200) holds each KYC state
        // for 200 ms and drops any state replaced within that window.
        lendingViewModel?.stateFlow()
            ?.mapNotNull { it.lendingOverview?.eligibleRequirement?.state }
            ?.debounce(200)
            ?.let { kycStateFlow ->
                collectFlowWithHandler(KycStateCollector(this@CashOutSplashFragment)::collect, kycStateFlow)
            }
    }

    override fun onPause() {
        super.onPause()
        tracker.resetDefaults()
    }

    companion object {
        const val CASHOUT_SCREEN_DATA_ARGUMENT_NAME = "cashout_screen_data"

        /** A page showing [content] (the pager adapter's page). */
        fun newInstance(content: EligibilityScreenContent) =
            CashOutSplashFragment().apply { arguments = bundleOf(CASHOUT_SCREEN_DATA_ARGUMENT_NAME to content) }
    }
}

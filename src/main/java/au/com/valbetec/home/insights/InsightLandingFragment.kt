package au.com.valbetec.home.insights

import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.databinding2.ButtonPanelBindingBase
import app.push2.MoEngageManager
import org.koin.android.ext.android.inject
import analytics2.selectState
import app.core.clicksFlow
import app.oblavia.ViewModelDelegateProvider
import app.insights.InsightViewModel
import app.insights.LandingPrimaryClick
import app.insights.LandingSecondaryClick
import app.insights.LandingStartAction
import app.insights.LandingStateCollector
import app.navigation2.finishAffinity2

/**
 * Entry screen for insights, with two buttons whose clicks are collected as flows.
 */
class InsightLandingFragment : BaseScreenFragment<ButtonPanelBindingBase, InsightViewModel, InsightViewModel.State>(), Validatable{

    override val viewModel: InsightViewModel by ViewModelDelegateProvider(InsightViewModel::class,
        R.id.nav_home)
    override val items = emptyList<Any>()
    override val layoutRes = R.layout.fragment_landing
    override val screen: Screens = Screens.INSIGHT_LANDING

    override fun onBindingCreated(binding: ButtonPanelBindingBase) {
        super.onBindingCreated(binding)
        // Started before the state and click collectors are attached.
        launchInScope(LandingStartAction(this, null))
        collectFlowWithHandler(LandingStateCollector(binding, null), selectState(viewModel.stateFlow, 12))
        collectFlowLambda(LandingSecondaryClick(this, null), binding.buttonLetsGo.clicksFlow())
        collectFlowLambda(LandingPrimaryClick(this, null), binding.buttonDiscover.clicksFlow())
    }

    /**
     * Never returns false. It always calls finishAffinity2 first.
     */
    override fun isValid(): Boolean {
        finishAffinity2()
        return true
    }

    /**
     * Clears the tracking context set in onResume, so it only applies while this screen is in the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        trackingHelper.resetDefaults()
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.setContexts(
            requireContext(),
            "InsightsLanding"
        )
    }

    /**
     * Koin's `inject()` is lazy, so declaring this after onResume/onPause is fine. It resolves on
     * first use.
     */
    private val trackingHelper: MoEngageManager by inject()
}

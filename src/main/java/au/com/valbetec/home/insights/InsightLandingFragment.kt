/*
 * Runs the insights landing screen: a greeting label and two buttons. Binding creation starts
 * LandingStartAction and updates the greeting whenever the state's name changes. It also sends
 * secondary-button clicks to StartBankSyncAction and primary-button clicks to
 * LandingSlideShowNavigation. Tracking context is set on resume and reset on pause.
 */
package au.com.valbetec.home.insights

import app.push2.MoEngageManager
import org.koin.android.ext.android.inject
import au.com.valbetec.R
import au.com.valbetec.tracking.Screens
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.databinding2.ButtonPanelBindingBase
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import viewevents.clicks
import app.insights.InsightViewModel
import app.insights.LandingSlideShowNavigation
import app.insights.StartBankSyncAction
import app.insights.LandingStartAction
import app.insights.GreetingLabelUpdater
import app.navigation2.finishAffinity

class InsightLandingFragment : BaseScreenFragment<ButtonPanelBindingBase, InsightViewModel, InsightViewModel.State>(), Validatable{

    override val viewModel: InsightViewModel by viewModelLazy(R.id.nav_home)
    override val components = emptyList<app.flow3.DeferredBinder>()
    override val layoutId = R.layout.fragment_landing
    override val currentScreen: Screens = Screens.INSIGHT_LANDING

    override fun onBindingCreated(binding: ButtonPanelBindingBase) {
        launchInScope(LandingStartAction(this, null))
        // map is used rather than mapNotNull, so a null name still reaches GreetingLabelUpdater.
        // distinctUntilChanged stops repeated names from redrawing the label.
        collectFlowWithHandler(GreetingLabelUpdater(binding, null), viewModel.stateFlow().map { it.name }.distinctUntilChanged())
        collectFlowLambda(StartBankSyncAction(this, null), binding.secondaryButton.clicks())
        collectFlowLambda(LandingSlideShowNavigation(this, null), binding.primaryButton.clicks())
    }

    /**
     * Never returns false. It always calls finishAffinity first.
     */
    override fun isValid(): Boolean {
        finishAffinity()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the tracking context only applies while this screen is resumed.
        trackingHelper.resetDefaults()
    }

    override fun onResume() {
        super.onResume()
        // The "InsightsLanding" label distinguishes this screen from the "Insights" context set by
        // the spending fragment.
        trackingHelper.setContexts(
            requireContext(),
            "InsightsLanding"
        )
    }

    /**
     * Koin's inject is lazy, so the manager is first resolved in onPause or onResume, not at
     * construction.
     */
    private val trackingHelper: MoEngageManager by inject()
}

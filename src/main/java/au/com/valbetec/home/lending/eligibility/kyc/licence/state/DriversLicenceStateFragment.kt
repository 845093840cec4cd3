package au.com.valbetec.home.lending.eligibility.kyc.licence.state

import android.support.v4.media.d_2
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import app.flow3.DeferredBinder
import cashout.DashboardAdapter
import app.databinding2.RecyclerBinding
import decoration.SpacingDecoration
import dimens.dimenPx
import app.lending2.EligibilityMilestoneFragment
import app.lending2.ViewModelDelegateFactory
import app.lending2.ViewModelDelegateFactory2
import app.kyc.licence.DriversLicenceStateViewModel
import app.kyc.licence.DriversLicenceSubmitAction
import app.kyc.licence.LicenceListCollector
import org.koin.android.ext.android.inject
import recycler.bindAdapter
import app.auth.session.UserPreferences

/**
 * Eligibility milestone screen that lists licence states in a recycler view, typed to the view
 * model's State class.
 */
class DriversLicenceStateFragment :
    EligibilityMilestoneFragment<RecyclerBinding, DriversLicenceStateViewModel, `DriversLicenceStateViewModel$State`>() {
    override val items: List<DeferredBinder> = listOf()
    override fun onBindingCreated(binding: RecyclerBinding) {
        with(binding) {
            recyclerViewStates.let {
                val adapter = DashboardAdapter()
                it.bindAdapter(adapter, null)
                // Spacing between rows is the unit_2x dimension, converted to pixels for the
                // current context.
                it.addItemDecoration(
                    SpacingDecoration(
                        dimenPx(R.dimen.unit_2x, requireContext()),
                        false
                    )
                )
                // The adapter is created and bound before either collector starts, so the list
                // collector has a target for its items. Both collectors read the same view-model
                // state flow, each through its own projection of it: one fills the adapter and the
                // other handles submission.
                launchCollect(
                    LicenceListCollector(adapter, null),
                    d_2.f(viewModel.stateFlow, 3)
                )
                launchCollect(
                    DriversLicenceSubmitAction(this@DriversLicenceStateFragment, null),
                    d_2.f(viewModel.stateFlow, 4)
                )
            }
        }
    }

    override val viewModel: DriversLicenceStateViewModel by DriversLicenceStateViewModel::class.let { viewModelClass ->
        ViewModelDelegateFactory2(
            viewModelClass,
            false,
            ViewModelDelegateFactory(viewModelClass, this, viewModelClass, 15),
            viewModelClass,
            15
        )
    }
    /**
     * Must be the layout that contains recyclerViewStates, which onBindingCreated reads from the
     * binding.
     */
    override val layoutId: Int = R.layout.fragment_driver_licence_state
    override val screen: Screens = Screens.KYC_DRIVERS_LICENCE_STATE
    override val milestone = EligibilityMilestone.DRIVERS_LICENSE_STATE
    private val userPreferences: UserPreferences by inject()
}

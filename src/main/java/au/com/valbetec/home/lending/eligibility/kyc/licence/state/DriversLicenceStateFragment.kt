/*
 * Shows a list of licence states and submits the one the user picks. onBindingCreated sets up the
 * recycler with a DashboardAdapter, then starts two collectors on the view model's state flow. One
 * collector feeds the states list to the adapter, and the other passes each new selection to
 * DriversLicenceSubmitAction. The view model's state is the only data the two collectors share.
 */
package au.com.valbetec.home.lending.eligibility.kyc.licence.state

import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.ActionNames
import au.com.valbetec.tracking.Screens
import adapters.DashboardAdapter
import app.dispatch.SpacingDecoration
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.databinding2.RecyclerBinding
import app.lending2.EligibilityMilestoneFragment
import app.kyc.licence.DriversLicenceStateViewModel
import app.kyc.licence.DriversLicenceSubmitAction
import app.kyc.licence.LicenceListCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import org.koin.android.ext.android.inject
import app.auth.session.UserPreferences
import resources.StringResources

class DriversLicenceStateFragment :
    EligibilityMilestoneFragment<RecyclerBinding, DriversLicenceStateViewModel, DriversLicenceStateViewModel.State>() {
    /**
     * Empty, so no DeferredBinder is attached to this screen, unlike the loading and dialog
     * components on the Medicare form.
     */
    override val components: List<DeferredBinder> = listOf()
    override fun onBindingCreated(binding: RecyclerBinding) {
        with(binding) {
            recycler.let {
                val adapter = DashboardAdapter()
                // A default LinearLayoutManager stacks the items in one vertical, top-to-bottom
                // list.
                it.layoutManager = LinearLayoutManager(requireContext())
                it.adapter = adapter
                // The gaps between items come from the unit_2x dimension, converted to whole
                // pixels for the current screen density.
                it.addItemDecoration(
                    SpacingDecoration(
                        resources.getDimensionPixelSize(R.dimen.unit_2x),
                        false
                    )
                )
                // The adapter is created and bound before either collector starts, so the list
                // collector has a target for its items (LicenceListCollector). The other handles
                // the submission of the state picked (DriversLicenceSubmitAction).
                launchCollect(
                    LicenceListCollector(adapter, null),
                    viewModel.stateFlow().map { it.states }
                )
                // mapNotNull drops states with no selection, and distinctUntilChanged drops
                // repeats, so an update to other fields never resubmits the same pick. For
                // example, selections null, A, A, B reach the action as A, then B.
                launchCollect(
                    DriversLicenceSubmitAction(this@DriversLicenceStateFragment, null),
                    viewModel.stateFlow().mapNotNull { it.selectedState?.get() }.distinctUntilChanged()
                )
            }
        }
    }

    override val viewModel: DriversLicenceStateViewModel by fragmentViewModel()
    /**
     * Must be the layout that contains the recycler, which onBindingCreated reads from the
     * binding.
     */
    override val layoutId: Int = R.layout.fragment_driver_licence_state
    override val screen: Screens = Screens.KYC_DRIVERS_LICENCE_STATE
    override val milestone = EligibilityMilestone.DRIVERS_LICENSE_STATE
    private val userPreferences: UserPreferences by inject()
}

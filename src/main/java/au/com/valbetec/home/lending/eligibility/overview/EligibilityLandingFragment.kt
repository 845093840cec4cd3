package au.com.valbetec.home.lending.eligibility.overview

import app.cashout2.EligibilityNextTapAction
import app.databinding2.ActionBinding2
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.lending2.EligibilityViewModel
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import viewevents.clicks
import kotlin.reflect.KProperty

/**
 * The eligibility forms' first screen, where the container starts a user setting out or redoing the
 * identity check (milestones INITIAL and INITIAL_REDO). Written from its callers: Next
 * ([EligibilityNextTapAction]) goes on to the milestone in the flow's state.
 */
class EligibilityLandingFragment : BaseScreenFragment<ActionBinding2, EligibilityViewModel, EligibilityViewModel.State>() {
    override val layoutId = R.layout.fragment_eligibility_landing
    override val components = emptyList<DeferredBinder>()

    /** The flow's view model, held by the container (the nearest parent holding it). */
    @JvmField
    val viewModelDelegate: Lazy<EligibilityViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<EligibilityContainerFragment>().first().viewModel
    }
    override val viewModel: EligibilityViewModel get() = viewModelDelegate.value

    companion object {
        /** The fragment's delegated property (its view model), as [EligibilityNextTapAction] reads it. */
        @JvmField val delegatedProperties: Array<KProperty<*>> = arrayOf(EligibilityLandingFragment::viewModel)
    }

    override fun onBindingCreated(binding: ActionBinding2) {
        binding.button.setText(R.string.eligibility_landing_next)
        launchCollect(EligibilityNextTapAction(this, null), binding.button.clicks())
    }
}

package app.lending2

import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import androidx.navigation.fragment.findNavController
import au.com.valbetec.home.lending.eligibility.EligibilityContainerFragment
import app.flow2.BaseScreenFragment
import app.flow2.Validatable
import app.state.BaseState
import androidx.databinding.ViewDataBinding
import app.state2.BaseViewModel

/**
 * Base for eligibility screens: each subclass supplies a milestone that is pushed to the flow view
 * model on every resume, and back handling goes through isValid.
 */
abstract class EligibilityMilestoneFragment<VDB : ViewDataBinding, VM : BaseViewModel<S>, S : BaseState> : BaseScreenFragment<VDB, VM, S>(), Validatable {
    // View model of the whole eligibility flow, held by the container (the nearest parent holding it)
    val eligibilityViewModel2: EligibilityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<EligibilityContainerFragment>().first().viewModel
    }

    // The eligibility view model navigates back when this is the start screen
    // or when the previous screen is the landing, bank or employment screen.
    final override fun isValid(): Boolean {
        val routeController = findNavController()
        val id1 = routeController.currentDestination?.id
        val id2 = routeController.graph.startDestinationId
        // A null current destination never counts as the start destination.
        if (id1 != null && id1 == id2) {
            eligibilityViewModel2.navigateBack()
            return true
        }
        val prev = routeController.previousBackStackEntry?.destination?.id
        val handled = prev == R.id.fragment_eligibility_landing
                || prev == R.id.fragment_eligibility_bank_confirmation
                || prev == R.id.fragment_eligibility_bank_form
                || prev == R.id.fragment_eligibility_employment_details
        // A false result means navigateBack is not called and the back press is left unhandled
        // here.
        if (handled) {
            eligibilityViewModel2.navigateBack()
        }
        return handled
    }

    abstract val milestone: EligibilityMilestone

    /**
     * Final, so subclasses cannot skip publishing their milestone; returning to a screen
     * republishes it.
     */
    final override fun onResume() {
        super.onResume()
        eligibilityViewModel2.setState { copy(milestone = this@EligibilityMilestoneFragment.milestone) }
    }
}

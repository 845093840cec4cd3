/*
 * Hosts the eligibility forms in a nested navigation host with a toolbar, loads eligibility data,
 * and reacts to milestone changes from the view model. onResume sets the forms graph only when the
 * host has none yet, so returning to the screen keeps the existing back stack. The graph's start
 * destination comes from the milestone passed in the arguments. isValid handles back: at the graph
 * start or right after certain form screens it defers to the view model, otherwise it dispatches a
 * Back instruction through the navigator.
 */
package au.com.valbetec.home.lending.eligibility

import androidx.navigation.fragment.navArgs

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import app.lending2.EligibilityViewModel.State

import app.lending2.EligibilityLoadCoroutine
import app.lending2.EligibilityProgressCollector
import app.lending2.EligibilityViewModel

import app.navigation.NavigationHost
import au.com.valbetec.home.lending.adapteritems.dashboard.payto.ServiceLocatorLookup

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.koin.android.ext.android.inject
import app.flow2.fragmentViewModel

import app.flow2.BaseScreenFragment
import app.flow2.Validatable

import app.databinding2.ContainerBaseBinding

import app.flow3.DeferredBinder
import app.flow3.NavHostDelegate

import app.ui.screen.ToolbarScreen

class EligibilityContainerFragment :
    BaseScreenFragment<ContainerBaseBinding, EligibilityViewModel, State>(), Validatable {
    /**
     * Both components receive the same host id.
     */
    override val components: List<DeferredBinder> =
        listOf(
            NavHostDelegate(R.id.eligibility_nav_host_fragment),
            ToolbarScreen(R.id.eligibility_nav_host_fragment)
        )
    override val layoutId = R.layout.eligibility_container_fragment
    override val viewModel: EligibilityViewModel by fragmentViewModel()

    val args by navArgs<EligibilityContainerFragmentArgs>()
    /**
     * This is looked up eagerly from components and throws IllegalStateException if no
     * NavHostDelegate is there.
     */
    private val navHost: NavHostDelegate =
        components.filterIsInstance<NavHostDelegate>().firstOrNull()
            ?: throw IllegalStateException("Component ${NavHostDelegate::class.simpleName} does not exist")
    /**
     * The cast only checks that the lookup is a function, so a wrong return type surfaces as a
     * ClassCastException when navigator is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private val navigator: NavigationHost by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ServiceLocatorLookup(this, null, 4) as () -> NavigationHost
    )

    override fun onBindingCreated(binding: ContainerBaseBinding) {
        // The load coroutine starts every time a binding is created.
        launchInLifecycle(EligibilityLoadCoroutine(this))
        collectInLifecycle(
            EligibilityProgressCollector(this, binding),
            viewModel.stateFlow().map { it.milestone }.distinctUntilChanged()
        )
    }

    override fun onResume() {
        super.onResume()
        val navController = navHost.router
        var hasGraph = false
        // NavController.graph throws IllegalStateException when no graph has been set, so reaching
        // the next line means a graph already exists.
        try {
            navHost.router.graph
            hasGraph = true
        } catch (e: IllegalStateException) {
        }
        // The forms graph is only set once, starting at the milestone passed in the arguments
        if (!hasGraph) {
            navController.navInflater.inflate(R.xml.nav_eligibility_forms).apply {
                setStartDestination(
                    when (args.eligibilityMilestone) {
                        EligibilityMilestone.EMPLOYMENT_DETAILS -> R.id.fragment_eligibility_employment_details
                        EligibilityMilestone.SUMMARY -> R.id.fragment_eligibility_summary
                        EligibilityMilestone.BANK_FORMS -> R.id.fragment_eligibility_bank_form
                        EligibilityMilestone.BANK_CONFIRMATION -> R.id.fragment_eligibility_bank_confirmation
                        EligibilityMilestone.DOCUMENT_SELECTION,
                        EligibilityMilestone.DRIVERS_LICENSE_STATE,
                        EligibilityMilestone.DRIVERS_LICENSE_DETAILS,
                        EligibilityMilestone.MEDICARE_DETAILS,
                        EligibilityMilestone.PASSPORT_DETAILS,
                        EligibilityMilestone.PERSONAL_DETAILS,
                        EligibilityMilestone.CURRENT_ADDRESS,
                        EligibilityMilestone.PREVIOUS_ADDRESS -> R.id.fragment_eligibility_kyc_document_selection
                        EligibilityMilestone.INITIAL -> R.id.fragment_eligibility_landing
                        // apply on the Int id only runs the block for its side effect; the value
                        // is still the landing id, and hasReviewedProductDisclosure is set before
                        // the graph is installed.
                        EligibilityMilestone.INITIAL_REDO -> R.id.fragment_eligibility_landing.apply {
                            viewModel.setState { copy(hasReviewedProductDisclosure = true) }
                        }
                    }
                )
            }.let { navController.setGraph(it, null) }
        }
    }

    /**
     * This reads graph, so it needs onResume to have set one first. Example: if the previous entry
     * is the bank form, the view model navigates back; if there is no previous entry, the null id
     * is not in the set and Back is dispatched.
     */
    override fun isValid(): Boolean {
        with(navHost.router) {
            if (currentDestination?.id == graph.startDestinationId) {
                viewModel.navigateBack()
            } else if (previousBackStackEntry?.destination?.id in setOf(
                    R.id.fragment_eligibility_landing,
                    R.id.fragment_eligibility_bank_confirmation,
                    R.id.fragment_eligibility_bank_form,
                    R.id.fragment_eligibility_employment_details
                )
            ) {
                viewModel.navigateBack()
            } else {
                navigator.dispatch(NavInstruction.Back())
            }
        }

        // Back is reported as handled in every branch.
        return true
    }
}

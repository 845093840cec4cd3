/*
 * Holds the tour screen state and decides where the user goes when a tour ends.
 * onSlideShowSelected first marks the tour's kind as finished in UserPreferences, then branches on
 * loadState. True leads into the tour's own feature: sync, cash out, reload, eligibility or budget
 * setup. False sends the user to the OblaVia linking flow, with a source separating cash-out tours
 * from the rest. Navigation goes through methods on flowController or through modal
 * NavInstructions dispatched to the injected NavigationHost. SlideShowNavigator and
 * SlideShowStateLauncher reach the internal services declared here.
 */
package app.slideshow

import app.auth.session.UserPreferences
import app.coroutines.UpdateBlockConfig
import app.navigation.NavigationHost
import org.koin.core.component.inject
import app.setup.NavActionId
import app.state2.BaseViewModel
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.home.HomeContainerState
import au.com.valbetec.home.HomeViewModel
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.home.tour.SlideShows
import au.com.valbetec.home.tour.SlideShowViewModelState as State
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.UserService

class SlideShowViewModel(initialState: State) : BaseViewModel<State>(initialState) {

    /**
     * Each injected dependency is resolved lazily through Koin on first access.
     */
    internal val userService: UserService by inject()
    internal val lendingService: LendingService by inject()
    internal val sessionData: UserPreferences by inject()
    val navigator: NavigationHost by inject()
    /**
     * Built here with a fresh HomeContainerState instead of being injected. Its loadState()
     * supplies the flag that SlideShowNavigator and SlideShowStateLauncher pass into
     * onSlideShowSelected.
     */
    internal val flowController = HomeViewModel(HomeContainerState())

    suspend fun onSlideShowSelected(
        loadState: Boolean,
        slideShow: SlideShows
    ) {
        val navigationViewModel = flowController

        when (slideShow) {
            // BUDGETING and BUDGETING_UPDATED set the same finished flag, as do CASH_OUT and
            // CASH_OUT_UPDATED. Finishing either variant therefore satisfies the matching
            // hasFinished check in SlideShowNavigator.
            SlideShows.BUDGETING -> {
                sessionData.onBudgetingTourFinished()
                if (loadState) {
                    navigationViewModel.launchSync()
                } else {
                    // Linking starts through flowController with LINK intent and NON_CASH_OUT
                    // source.
                    navigationViewModel
                        .startOblaVia(
                            UserOblaViaIntent.LINK,
                            OblaViaSource.NON_CASH_OUT
                        )
                }
            }
            SlideShows.CASH_OUT -> {
                sessionData.onCashOutTourFinished()
                if (loadState) {
                    navigationViewModel.navigateToCashOut()
                } else {
                    // Same linking call as for BUDGETING, but with CASH_OUT as the source.
                    navigationViewModel
                        .startOblaVia(
                            UserOblaViaIntent.LINK,
                            OblaViaSource.CASH_OUT
                        )
                }
            }
            SlideShows.LANDING -> {
                sessionData.onLandingTourFinished()
                if (loadState) {
                    navigationViewModel.launchReload()
                } else {
                    // Dispatched directly rather than through flowController. The PayAdvance
                    // product and MODAL transition are shared with the false branches of both
                    // updated tours, which differ only in source.
                    navigator.dispatch(NavInstruction.To(
                            GlobalNavDirections.actionGlobalTourToNavOblaVia(
                                    UserOblaViaIntent.LINK,
                                    OblaViaSource.NON_CASH_OUT,
                                    Product.PayAdvance
                            ),
                            NavInstruction.TransitionType.MODAL
                    ))
                }
            }
            SlideShows.CASH_OUT_UPDATED -> {
                // The finished flag is set before the lending request, so it stays set whether or
                // not that request leads anywhere.
                sessionData.onCashOutTourFinished()
                if (loadState) {
                    runInScope(updateBlockConfig) {
                        run {
                            lendingService.getLendingOverview().run {
                                // Navigation happens only when the overview has an eligibility
                                // milestone; otherwise this branch dispatches nothing. Inside this
                                // run, this is the milestone that the eligibility direction
                                // receives.
                                eligibleRequirement.eligibilityMilestone?.run {
                                    navigator.dispatch(NavInstruction.To(
                                            GlobalNavDirections.actionGlobalTourToFragmentEligibility(this, Product.PayAdvance),
                                            NavInstruction.TransitionType.MODAL
                                    ))
                                }
                            }
                        }
                    }
                } else {
                    navigator.dispatch(NavInstruction.To(
                            GlobalNavDirections.actionGlobalTourToNavOblaVia(
                                    UserOblaViaIntent.LINK,
                                    OblaViaSource.CASH_OUT,
                                    Product.PayAdvance
                            ),
                            NavInstruction.TransitionType.MODAL
                    ))
                }
            }
            SlideShows.BUDGETING_UPDATED -> {
                sessionData.onBudgetingTourFinished()
                if (loadState) {
                    // Goes to budget setup by a raw action id wrapped in NavActionId, not a
                    // generated GlobalNavDirections call.
                    navigator.dispatch(
                            NavInstruction.To(
                            NavActionId(R.id.action_global_tour_to_fragment_budget_setup), NavInstruction.TransitionType.MODAL
                    ))
                } else {
                    navigator.dispatch(
                            NavInstruction.To(
                            GlobalNavDirections.actionGlobalTourToNavOblaVia(
                                    UserOblaViaIntent.LINK,
                                    OblaViaSource.NON_CASH_OUT,
                                    Product.PayAdvance
                            ),
                            NavInstruction.TransitionType.MODAL
                    ))
                }
            }
        }
    }

    /**
     * Used only by the CASH_OUT_UPDATED branch: each loading state of its request goes into this
     * state (ForwardItemCoroutine, the compiled block; the first commit's Kotlin showed
     * flowController.loadState() there).
     */
    @Suppress("UNCHECKED_CAST")
    private val updateBlockConfig = UpdateBlockConfig(ForwardItemCoroutine(this, null) as Function2<Any?, Any?, Any?>)
}

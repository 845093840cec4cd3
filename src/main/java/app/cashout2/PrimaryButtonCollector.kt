/*
 * Handles a primary button tap. It tracks START when the KYC state is INITIAL and RESUME
 * otherwise, including when no overview exists. If a bank is connected, it then opens the
 * eligibility container modally for the current milestone; if not, it starts a multi-bank sync.
 */
package app.cashout2

import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.lending.EligibleRequirement
import au.com.valbetec.home.HomeNavDirections
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames

class PrimaryButtonCollector(
    private val fragment: CashOutSplashFragment,
) {
    suspend fun collect(event: Unit) {
        // Until the owner assigns lendingViewModel, taps do nothing, not even tracking.
        val lendingViewModel = fragment.lendingViewModel ?: return

        // Falls back to PayAdvance when no screen content is set.
        val product = fragment.viewModel.state.screenContent?.product ?: Product.PayAdvance
        val kycState = lendingViewModel.state.lendingOverview?.eligibleRequirement?.state

        val identifier =
            if (kycState == EligibleRequirement.State.INITIAL) ActionNames.START else ActionNames.RESUME

        lendingViewModel.tracker.trackEvent(TrackingElement.Event(EventIdentifier.ButtonTapped(identifier)))

        if (lendingViewModel.state.isBankConnected) {
            // With no overview or milestone nothing is dispatched, although the tap has already
            // been tracked.
            lendingViewModel.state.lendingOverview?.eligibleRequirement?.eligibilityMilestone?.run {
                lendingViewModel.navigator.dispatch(
                    NavInstruction.To(
                        HomeNavDirections.toEligibilityContainer(
                            this,
                            product
                        ),
                        NavInstruction.TransitionType.MODAL
                    )
                )
            }
        } else {
            lendingViewModel.flutterUtils.startMultipleBankSync()
        }
    }
}

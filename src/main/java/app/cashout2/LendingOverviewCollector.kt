/*
 * Routes the container screen from the lending overview. Any decline reason other than NONE goes
 * to the dashboard, as do KYC_SUCCESS and KYC_FAILED. KYC_IN_PROCESSING goes to KYC loading. Every
 * other state tracks the splash screen and shows the pager in place of the progress bar.
 */
package app.cashout2

import android.view.View
import app.databinding2.OnboardingPagerBaseBinding
import au.com.valbetec.data.lending.DeclineReason
import au.com.valbetec.data.lending.EligibleRequirement
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import au.com.valbetec.tracking.Screens

class LendingOverviewCollector(
    private val binding: OnboardingPagerBaseBinding,
    private val fragment: CashOutSplashContainerFragment,
) {
    suspend fun collect(lendingOverview: LendingOverviewResponse?) {
        // A null overview triggers no navigation and leaves the progress bar as it is.
        lendingOverview?.also {
            when {
                it.decline.declineReason != DeclineReason.NONE -> {
                    fragment.viewModel.navigateToDashboard()
                }
                else -> when (it.eligibleRequirement.state) {
                    EligibleRequirement.State.KYC_SUCCESS -> fragment.viewModel.navigateToDashboard()
                    EligibleRequirement.State.KYC_IN_PROCESSING -> fragment.viewModel.navigateToKycLoading()
                    EligibleRequirement.State.KYC_FAILED -> fragment.viewModel.navigateToDashboard()
                    else -> {
                        fragment.updateScreen(Screens.ELIGIBILITY_OVERVIEW_SPLASH)
                        binding.progressBar.visibility = View.GONE
                        binding.dotsIndicator.visibility = View.VISIBLE
                        binding.viewPager.visibility = View.VISIBLE
                    }
                }
            }
        }
        // This runs for null and non-null input alike, so the postponed enter transition starts
        // after the first emission whichever branch ran.
        fragment.startPostponedEnterTransition()
    }

}

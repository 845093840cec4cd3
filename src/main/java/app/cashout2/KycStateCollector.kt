/*
 * Sets the tracker's context to EligibilityLanding for every KYC state except KYC_SUCCESS; success
 * makes no call.
 */
package app.cashout2

import au.com.valbetec.data.lending.EligibleRequirement

class KycStateCollector(
    private val fragment: CashOutSplashFragment,
) {
    suspend fun collect(kycState: EligibleRequirement.State) {
        if (kycState != EligibleRequirement.State.KYC_SUCCESS) {
            fragment.tracker.setContexts(fragment.requireContext(), "EligibilityLanding")
        }
    }
}

package app.lending2

import au.com.valbetec.home.lending.eligibility.EligibilityKYCLoadingFragment
import kotlin.jvm.internal.Ref

// Reloads the KYC state until the fragment's poll limit is reached; after that the polling
// job is cancelled and the view model is told that polling has ended.
class KycLoadingRetryCoroutine(private val retryCount: Ref.IntRef, private val kycLoadingFragment: EligibilityKYCLoadingFragment) : suspend (Unit) -> Unit {
    override suspend fun invoke(tick: Unit) {
        when {
            // With maxPollCount N, the first N ticks each reload and the next tick ends polling.
            // If N is zero or less, the first tick ends polling without a load.
            retryCount.element < kycLoadingFragment.maxPollCount -> {
                kycLoadingFragment.viewModel2.load(false)
                retryCount.element++
            }
            else -> {
                // The job is cancelled before its reference is cleared, and the flag is stored
                // before the view model is told polling has ended.
                kycLoadingFragment.pollingJob?.cancel(null)
                kycLoadingFragment.pollingJob = null
                kycLoadingFragment.prefs.value.setCompleted(true)
                kycLoadingFragment.viewModel2.onMaxRetriesReached()
            }
        }
    }
}

/*
 * Collects the home landing view model's side effects and handles cash-out confirmation through
 * CashOutConfirmation.
 */
package au.com.valbetec.home

import effects.collectSideEffect

class HomeLandingCollector(
    private val fragment: HomeLandingFragment,
) : AtomicCoroutine {
    override suspend fun collect() {
        val viewModel = fragment.viewModel
        collectSideEffect(viewModel, CashOutConfirmation(viewModel))
    }
}

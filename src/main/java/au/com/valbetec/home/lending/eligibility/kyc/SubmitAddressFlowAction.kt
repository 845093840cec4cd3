/*
 * Runs SubmitAddressAction through launchDefaultFlow, passing the view model and the action's
 * invoke as the block to run.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import coroutines.launchDefaultFlow

class SubmitAddressFlowAction(private val state: KYCAddressViewModel, private val setDefault: Boolean) {
    suspend operator fun invoke() = launchDefaultFlow(
        state,
        SubmitAddressAction(state, setDefault)::invoke
    )
}

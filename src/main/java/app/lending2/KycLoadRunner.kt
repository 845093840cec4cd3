/*
 * Runs a KYC data fetch for the view model through its `runInScope` helper.
 */
package app.lending2

import app.dispatch3.runInScope

class KycLoadRunner(private val viewModel: EligibilityViewModel) {

    suspend fun run() =
        viewModel.runInScope {
            KycDataFetcher(viewModel).fetch()
        }

}

/*
 * Runs the ID document submission through CoroutineUtils.runRequest for the Medicare view model,
 * passing the verified flag through.
 */
package app.kyc.state

import app.dispatch3.CoroutineUtils

internal class SubmitMedicareAction(
    private val viewModel: MedicareDetailsViewModel,
    private val verified: Boolean
) {
    suspend operator fun invoke() = CoroutineUtils.runRequest(viewModel) {
        SubmitIdDocumentAction(viewModel, verified).invoke()
    }
}

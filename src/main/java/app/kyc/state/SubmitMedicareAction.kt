package app.kyc.state

import execution.runRequest

internal class SubmitMedicareAction(
    private val viewModel: MedicareDetailsViewModel,
    private val verified: Boolean
) {
    /**
     * The document submission runs inside runRequest for this view model.
     */
    suspend operator fun invoke() = runRequest(viewModel) {
        SubmitIdDocumentAction(viewModel, verified).invoke()
    }
}

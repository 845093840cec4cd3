/*
 * Checks from the setup screen whether a PayTo agreement still has to be created. If it does, it
 * opens the review-agreement screen as a modal, passing the fetched agreement result.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import au.com.valbetec.arch.navigation.NavInstruction

class CheckAgreementRequirementAction(private val fragment: PayToInfoSetupScreenFragment) {

    suspend operator fun invoke() {
        fragment.viewModel.run {
            // The fetch runs through the view model's agreementFlow and is awaited. A null result
            // skips navigation entirely.
            launchInContext(agreementFlow, FetchPayToAgreementResult(this))
                .await()
                ?.let {
                    if (it.status.getRequireCreatingPayToAgreement()) navigator.dispatch(
                        NavInstruction.To(
                            PayToInfoSetupScreenFragmentDirections.actionFragmentPaytoInfoReviewAgreement(it),
                            NavInstruction.TransitionType.MODAL
                        )
                    )
                }
        }
    }

}

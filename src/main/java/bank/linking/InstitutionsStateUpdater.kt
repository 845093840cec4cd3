package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.data.basiq.InstitutionsDetail

/**
 * The bank list's selection (BankSelectAction): the chosen institution and the stage linking it has
 * reached (0 selected, 1 credentials asked for).
 */
class InstitutionsStateUpdater(
    private val institution: InstitutionsDetail,
    private val ingressStage: Int,
) : (OblaViaViewModel.State) -> OblaViaViewModel.State {
    override fun invoke(state: OblaViaViewModel.State): OblaViaViewModel.State =
        state.copy(selectedFinanceInstitution = institution, ingressStage = ingressStage)
}

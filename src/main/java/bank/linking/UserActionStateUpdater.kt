package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.data.basiq.UserActionResponse

class UserActionStateUpdater(
    private val response: UserActionResponse,
    private val caseId: Int,
) : (OblaViaViewModel.State) -> OblaViaViewModel.State {

    fun updateOblaViaState(state: OblaViaViewModel.State): OblaViaViewModel.State {
        return when (caseId) {
            0 -> state.copy(userActionResponse = response)
            // caseId 1 records the same response as both the blocker page's and the one its ticker checks;
            // every other id sets userActionResponse.
            1 -> state.copy(bankStatusResponse = response, statusResponseForBlocker = response)
            else -> state.copy(userActionResponse = response)
        }
    }

    override fun invoke(o: OblaViaViewModel.State): OblaViaViewModel.State = updateOblaViaState(o)
}

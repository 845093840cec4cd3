package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.data.basiq.UserActionResponse

class UserActionStateUpdater(
    private val response: UserActionResponse,
    private val caseId: Int,
) : (Any?) -> Any? {

    fun updateOblaViaState(state: OblaViaViewModel.State): OblaViaViewModel.State {
        return when (caseId) {
            0 -> state.copy(userActionResponse = response)
            // caseId 1 records the same response as both the consent action and the pending one;
            // every other id sets userActionResponse.
            1 -> state.copy(consentUserAction = response, pendingConsentUserAction = response)
            else -> state.copy(userActionResponse = response)
        }
    }

    override fun invoke(o: Any?): Any? = updateOblaViaState(o as OblaViaViewModel.State)
}

package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import androidx.navigation.ActionOnlyNavDirections
import retrofit2.HttpException

/**
 * Requests a connection refresh. When the response is successful and has a
 * ConnectionRefreshResponse body, sends it and navigates to the waiting room.
 *
 * If the result is 400, navigates back to the bank login when the state holds a bank
 * connection job id, otherwise restarts the reconnect logic. Any other failure is thrown
 * as an [HttpException].
 */
suspend fun OblaViaViewModel.refreshConnection() {
    val response = financeService.refreshConnection()
    if (response.isSuccessful) {
        // A successful response with no body sends nothing and does not navigate; the call simply
        // returns.
        response.body()?.let { body ->
            setState { copy(bankConnectionJobId = body.jobId, handleJob = true, jobStatusResponse = null) }
            navigator.navigate(
                    NavInstruction.To(
                            ActionOnlyNavDirections(R.id.action_fragment_blocker_page_to_fragment_waiting_room),
                            NavInstruction.TransitionType.MODAL
                    )
            )
        }

    } else if (response.code() == 400) {
        // A 400 goes back to bank login only when a job id is already held; without one,
        // reconnecting starts over.
        if (currentState.bankConnectionJobId != null) {
            navigator.navigate(NavInstruction.Back(R.id.fragment_banks_login))
        } else {
            startReconnect()
        }
    } else {
        // Failures other than 400 are never handled here and propagate to the caller.
        throw HttpException(response)
    }
}

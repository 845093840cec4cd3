/*
 * Asks the workflow service to send a new code for the state's workflow and component, then
 * records the send time in the state's timer.
 */
package emailverification

import au.com.valbetec.data.lending.VerificationCodePayLoad
import app.state.ConnectionResult

suspend fun EmailVerificationViewModel.RequestVerificationCodeCoroutine() {
    workflowService.value.getModelType(state.workflowId, state.componentId)
    workflowService.value.verifyCode(state.workflowId, state.componentId,
        VerificationCodePayLoad("VerificationCodeRequestModel",null)
    )
    setState {
        copy(timer = ConnectionResult(System.currentTimeMillis()))
    }
}

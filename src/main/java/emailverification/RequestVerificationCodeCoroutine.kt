package emailverification

import au.com.valbetec.data.lending.VerificationCodePayLoad

suspend fun EmailVerificationViewModel.RequestVerificationCodeCoroutine() {
    workflowService.value.getModelType(state.email, state.code)
    workflowService.value.verifyCode(state.email, state.code,
        VerificationCodePayLoad("VerificationCodeRequestModel",null)
    )
    // The cooldown timestamp is set only when both service calls above return without throwing.
    setState {
        copy(coolDownTimeStamp = System.currentTimeMillis())
    }
}

package emailverification

import dispatch.runCatchingSuspend

suspend fun EmailVerificationViewModel.RequestVerificationCodeScopeCoroutine(): Boolean {
    // ConfirmAlertCoroutine awaits this Boolean before showing its alert.
    return runCatchingSuspend(this) {
        RequestVerificationCodeCoroutine()
    }
}

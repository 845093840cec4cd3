package app.viewmodel2

/**
 * Requests a verification code for the user's e-mail and records the request in the state.
 */
fun requestEmailCode(viewModel: DataRecoveryFlowViewModel): suspend () -> Unit = {
  viewModel.dataRecoveryService.requestEmailVerificationCode()
  viewModel.setState { copy(emailCodeRequested = true) }
}

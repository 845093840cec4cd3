package app.viewmodel2

import kotlinx.coroutines.CoroutineScope

/**
 * Hands control back to the startup checks once the recovery steps are done.
 */
fun runStartupCheck(viewModel: DataRecoveryFlowViewModel): suspend CoroutineScope.() -> Unit = {
  viewModel.startupManager.start(null, false)
}

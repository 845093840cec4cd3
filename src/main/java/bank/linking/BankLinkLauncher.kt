package bank.linking

import app.dispatch3.CoroutineUtils

class BankLinkLauncher(
    private val viewModel: OblaViaController,
    private val consentId: String?,
) {
    suspend fun run(): Any? {
        // The consent id is passed on as the coroutine's bank id.
        return CoroutineUtils.runInContext(viewModel, OblaViaCoroutine(viewModel, consentId)::run)
    }
}

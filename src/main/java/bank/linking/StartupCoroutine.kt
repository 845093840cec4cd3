package bank.linking

import app.dispatch3.CoroutineUtils

class StartupCoroutine(private val viewModel: OblaViaController) {
  suspend fun run(): Any? {
    // Loads the bank list inside the view model's coroutine context, passing null.
    return CoroutineUtils.runInContext(viewModel, LoadBankList(viewModel, null))
  }
}

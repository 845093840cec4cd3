package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel

import app.dispatch3.CoroutineUtils

class StartupCoroutine(private val viewModel: OblaViaViewModel) {
  suspend fun run(): Any? {
    // Loads the bank list inside the view model's coroutine context, passing null.
    return CoroutineUtils.runInContext(viewModel) { viewModel.loadBankList() }
  }
}

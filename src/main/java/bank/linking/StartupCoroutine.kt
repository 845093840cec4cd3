/*
 * Loads the bank list through the view model's launchInContext and suspends until that work
 * completes.
 */
package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel


class StartupCoroutine(private val viewModel: OblaViaViewModel) {
  suspend fun run(): Any? {
    return viewModel.launchInContext { viewModel.loadBankList() }.await()
  }
}

/*
 * Runs OblaViaCoroutine with the given consent id through the view model's launchInContext and
 * awaits the outcome.
 */
package bank.linking

import au.com.valbetec.basiq.viewmodels.OblaViaViewModel


class BankLinkLauncher(
    private val viewModel: OblaViaViewModel,
    private val consentId: String?,
) {
    suspend fun run(): Any? {
        return viewModel.launchInContext { OblaViaCoroutine(viewModel, consentId).run() }.await()
    }
}

/*
 * Loads the user's PayTo agreement for a caller that passes a coroutine scope. The lending
 * service's answer is both stored in the view model's state through send and returned.
 */
package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import app.coroutines.runWith
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/***
 * Fetches the user's PayTo agreement
 * */
class FetchPayToAgreementResult(
  private val viewModel: PayToInfoViewModel
) : suspend (CoroutineScope) -> PayToUserAgreementResponse? {

  override suspend fun invoke(scope: CoroutineScope): PayToUserAgreementResponse? {
    // Stays null unless the block below assigns it, and in that case null is returned.
    val agreementResponse = Ref.ObjectRef<PayToUserAgreementResponse>()
    viewModel.runWith {
      agreementResponse.element = viewModel.lendingService
        .getPayToAgreementForUser()

      viewModel.send {
        agreementResponse.element
      }
    }

    return agreementResponse.element
  }
}

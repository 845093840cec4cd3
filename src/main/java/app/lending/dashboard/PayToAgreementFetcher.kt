/*
 * Stores the user's PayTo agreement from the lending service in the given ref, so the caller can
 * read it after its request block.
 */
package app.lending.dashboard

import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import kotlin.jvm.internal.Ref

internal suspend fun CashOutViewModel.fetchPayToAgreement(
    ref: Ref.ObjectRef<PayToUserAgreementResponse?>,
) {
    ref.element = lendingService.getPayToAgreementForUser()

}

package app.lending.dashboard

import kotlin.jvm.internal.Ref

internal suspend fun CashOutViewModel.fetchPayToAgreement(
    ref: Ref.ObjectRef<PayToAgreementResponse?>,
) {
    // The result goes into ref so the caller can read it once runRequest returns.
    ref.element = lendingService.getPayToAgreementForUser()

}

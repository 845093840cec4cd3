package app.lending.dashboard

import app.dispatch3.runRequest
import kotlin.jvm.internal.Ref

internal suspend fun CashOutViewModel.loadPayToAgreement(): PayToAgreementResponse? {

    val ref: Ref.ObjectRef<PayToAgreementResponse?> = Ref.ObjectRef()

    runRequest {
        this.fetchPayToAgreement(ref)
    }
    // Null unless fetchPayToAgreement set ref.element inside runRequest.
    return ref.element
}

/*
 * Loads the PayTo agreement through runRequest. An object ref carries the result out, because it
 * is written inside the request block rather than returned.
 */
package app.lending.dashboard

import app.dispatch3.runRequest
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import kotlin.jvm.internal.Ref

internal suspend fun CashOutViewModel.loadPayToAgreement(): PayToUserAgreementResponse? {

    val ref: Ref.ObjectRef<PayToUserAgreementResponse?> = Ref.ObjectRef()

    runRequest {
        fetchPayToAgreement(ref)
    }
    // Null if the fetch did not assign the ref.
    return ref.element
}

/*
 * Records a success analytics event after a manual income submission, built from the values held
 * in the fragment's view-model state. Each invoke stores the result and then checks it, so calling
 * track() alone reuses the last stored result.
 */
package app.belsaza

import app.bank.linking.ValueBox
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.home.lending.brivizo.salary.BrivizoLastSalaryFragment
import au.com.valbetec.tracking.AppEventIdentifiers

class ManualIncomeSuccessTracker(
    private var updateResult: Any?,
    private val fragment: BrivizoLastSalaryFragment
) : suspend (ValueBox<Boolean>?) -> Unit {
    constructor(fragment: BrivizoLastSalaryFragment) : this(null, fragment)

    override suspend fun invoke(result: ValueBox<Boolean>?) {
        updateResult = result
        track()
    }

    suspend fun track() {
        // A null box or a null value inside it counts as failure, and nothing is tracked.
        val success = ((updateResult as ValueBox<Boolean>?)?.get() ?: false)
        if (success) {
            val state = fragment.viewModel2.state
            val account = state.selectedBankAccount?.financialAccountId.orEmpty()
            val paymentFrequency = state.selectedPaymentFrequency?.title?.toString().orEmpty()
            // Non-integer input falls back to 0: "1500" gives 1500, but "1500.50" or an empty
            // field gives 0.
            val income = state.lastPaymentAmountInput.value.toIntOrNull() ?: 0
            val nextPaymentDate = state.lastPaymentDate.orEmpty()
            val event = AppEventIdentifiers.ManualIncomeSubmissionSuccess(
                income,
                account,
                paymentFrequency,
                nextPaymentDate
            )
            fragment.trackEvent(TrackingElement.Event(event))
        }
    }
}

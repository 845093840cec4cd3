/*
 * When invoked, passes its repayment list to the view model's updateRepayments, wrapped in
 * withViewModel for that same view model.
 */
package app.lending.dashboard

import au.com.valbetec.data.lending.ActivitiesItem
import coroutines.withViewModel

internal class LoadRepaymentsJob(private val cashOutViewModel: CashOutViewModel, private val repayments: List<ActivitiesItem>) {
    suspend operator fun invoke() = withViewModel(cashOutViewModel) {
        cashOutViewModel.updateRepayments(repayments)
    }
}

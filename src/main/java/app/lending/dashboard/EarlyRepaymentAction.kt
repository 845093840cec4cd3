/*
 * Sums the amounts of the selected repayments and either sends that total to the lending service
 * as an early repayment or, when the dashboard state forbids repayment, hands it to
 * ModalSizeNavigator through viewModel.launch instead.
 */
package app.lending.dashboard

import au.com.valbetec.data.lending.RepayEarlyAmount
import au.com.valbetec.network.contracts.LendingService
import retrofit2.HttpException
import retrofit2.Response
import app.viewmodel.launch

class EarlyRepaymentAction(
    private val viewModel: CashOutViewModel
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        val state = viewModel.state as LendingDashboardState
        val lendingOverview = state.lendingOverview
        val borrowOverview = lendingOverview?.borrowOverview
        val repaymentAction = borrowOverview?.repaymentAction
        // Repayment is allowed only when the overview, the borrow overview and the repayment
        // action all exist and that action is not disabled.
        val isAllowed =
            !(lendingOverview == null || borrowOverview == null || repaymentAction == null || repaymentAction.isDisabled)
        // A null selection throws here, before the permission check, so both paths need one; an
        // empty list sums to 0.0.
        val selectedRepayments = (viewModel.state as LendingDashboardState).selectedRepaymentsToPay
            ?: throw IllegalStateException("No selected repayments")
        // calculate the total amount of all selected repayments
        var totalAmount = 0.0
        for (repayment in selectedRepayments) {
            totalAmount += repayment.amount
        }
        if (!isAllowed) {
            viewModel.launch(ModalSizeNavigator(viewModel, totalAmount))
            return
        }
        val service: LendingService = viewModel.lendingService
        val response: Response<*> = service.repayEarly(RepayEarlyAmount(totalAmount))
        viewModel.setLoading(false)
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }
}

/*
 * Handles the agree action on the cash-out summary screen. It turns the selected installments into
 * TraPayloadInstallment values and logs two analytics events. It then launches
 * CashOutSubmitLauncher2 on the view model with the workflow, component and cash-out value from
 * the navigation args.
 */
package cashout2

import app.settings.AnalyticsEvents
import app.state2.launch
import logging.AnalyticsLogger
import au.com.valbetec.data.lending.TraPayloadInstallment
import au.com.valbetec.home.lending.cashoutflow.CashOutViewModel
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import cashout.CashOutSubmitLauncher2

internal class CashOutAgreeCollector(private val fragment: CashOutSummaryTRAFragment) {
    suspend operator fun invoke() {
        val accounts = fragment.viewModel
        val args = fragment.args
        // The cast assumes the state is a CashOutViewModel.State. Null selected installments
        // submit an empty list instead of failing.
        val installments = (accounts.state as CashOutViewModel.State).selectedInstallments?.map {
            TraPayloadInstallment(
                it.repaymentAmount,
                it.repaymentDate,
                it.fee
            )
        } ?: emptyList()
        AnalyticsLogger.log("lend_cashout", "lend_cashout_agree")
        AnalyticsEvents.logCashoutAgreed()
        accounts.launch(
            CashOutSubmitLauncher2(
                accounts,
                args.workflowId,
                args.componentId,
                args.cashOutValue,
                installments
            )
        )
    }
}

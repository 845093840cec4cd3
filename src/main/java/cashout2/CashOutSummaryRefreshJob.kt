/*
 * Requests a repayment preview by launching a RepaymentPreviewLauncher, built from the view model
 * and the navigation args including modelType, into the view model's repaymentFlow through
 * launchInContext.
 */
package cashout2

import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import cashout.RepaymentPreviewLauncher

internal class CashOutSummaryRefreshJob(private val fragment: CashOutSummaryTRAFragment) {
    suspend operator fun invoke() {
        val accounts = fragment.viewModel
        val args = fragment.args
        accounts.launchInContext(
            accounts.repaymentFlow,
            RepaymentPreviewLauncher(
                accounts,
                args.workflowId,
                args.componentId,
                args.cashOutValue,
                args.modelType
            )
        )
    }
}

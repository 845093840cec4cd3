package cashout

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import app.dialog2.showAlert
import app.cashout.CashOutRepaymentOption
import app.lending.dashboard.DashboardLambda.Companion as CashOutActions

class CashOutDialogAction(
    private val repaymentOption: CashOutRepaymentOption,
    private val fragment: CashOutSummaryShortFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(position: Int) {
        val installments = repaymentOption.installments
        // A position at or past the end of installments falls back to the date dialog instead of
        // indexing out of range. The two alerts are DashboardLambda's "date moved" and repayments tooltip.
        val dialog = if (installments.size > position
            && installments[position].hasRepaymentDatePostponed
        ) {
            Dialog.Alert.buildAlert(CashOutActions.dateMovedDialogB).build()
        } else {
            Dialog.Alert.buildAlert(CashOutActions.repaymentsTooltipDialogB).build()
        }
        fragment.collectFlow(showAlert(dialog, fragment.childFragmentManager))

    }
}

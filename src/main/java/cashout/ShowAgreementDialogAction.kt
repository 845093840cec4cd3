/*
 * Shows one of two alerts through the summary fragment's child fragment manager when a row index
 * is tapped. The date-moved alert appears when the installment at that index has a postponed
 * repayment date, and the repayments tooltip appears in every other case.
 */
package cashout

import app.cashout.CashOutRepaymentOption
import app.dialog2.showAlert
import app.lending.dashboard.DashboardLambda.Companion as DialogType
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment

class ShowAgreementDialogAction(
    private val summary: CashOutRepaymentOption,
    private val fragment : CashOutSummaryFragment
) : SuspendAction1<Int> {
    override suspend fun perform(itemAdapter: Int) {
        // The size check runs first. With two installments, index 3 fails it, so the list is never
        // indexed and the tooltip is shown.
        if (summary.installments.size > itemAdapter && summary.installments[itemAdapter].hasRepaymentDatePostponed) {
            val alertInfo = Dialog.Alert.buildAlert(DialogType.dateMovedDialogB).build()
            fragment.collectFlow(showAlert(alertInfo, fragment.childFragmentManager))
        } else {
            val alertInfo = Dialog.Alert.buildAlert(DialogType.repaymentsTooltipDialogB).build()
            fragment.collectFlow(showAlert(alertInfo, fragment.childFragmentManager))
        }
    }

}

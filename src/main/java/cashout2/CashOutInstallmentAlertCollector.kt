/*
 * Picks the alert for a tapped repayment row index and shows it through the fragment's child
 * fragment manager. It shows the date-moved dialog or the repayments tooltip.
 */
package cashout2

import app.dialog2.showAlert
import app.flow2.startTransform
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment
import app.lending.dashboard.DashboardLambda.Companion as ScreenConfigLambda
import app.cashout.CashOutRepaymentOption as InstallmentsAdapterItem

internal class CashOutInstallmentAlertCollector(
    private val items: InstallmentsAdapterItem,
    private val fragment: CashOutSummaryTRAFragment,
) {
    suspend operator fun invoke(it: Int) {
        val installments = items.installments.size
        // The size check runs first, so an index past the list falls to the tooltip instead of
        // throwing. For example, index 3 with two installments shows the tooltip, and so does an
        // in-range installment whose date was not postponed.
        if (installments > it && items.installments[it].hasRepaymentDatePostponed) {
            val alert = Dialog.Alert.buildAlert(ScreenConfigLambda.dateMovedDialogB).build()
            val fm = fragment.childFragmentManager
            fragment.startTransform(alert.showAlert(fm))
        } else {
            val alert = Dialog.Alert.buildAlert(ScreenConfigLambda.repaymentsTooltipDialogB).build()
            val fm = fragment.childFragmentManager
            fragment.startTransform(alert.showAlert(fm))
        }
    }
}

package cashout

import app.cashout.CashOutRepaymentOption
import app.dialog2.showAlert
import au.com.valbetec.R
import resources.StringResources
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryFragment

class ShowAgreementDialogAction(
    private val summary: CashOutRepaymentOption,
    private val fragment : CashOutSummaryFragment
) : SuspendAction1<Int> {
    override suspend fun perform(itemAdapter: Int) {
        // The size check runs first, so an out-of-range index gets the default dialog instead of
        // throwing. With 2 installments, index 3 shows the default.
        if (summary.installments.size > itemAdapter && summary.installments[itemAdapter].hasRepaymentDatePostponed) {
            val alertInfo = Dialog.Alert.buildAlert(dateMovedDialogVariant).build()
            fragment.collectFlow(showAlert(alertInfo, fragment.childFragmentManager))
        } else {
            val alertInfo = Dialog.Alert.buildAlert(repaymentsTooltipVariant).build()
            fragment.collectFlow(showAlert(alertInfo, fragment.childFragmentManager))
        }
    }

    /** The two alerts of a repayment card's info icons (DashboardLambda's kinds 28 and 29; the TRA's alert collector reads them as `ScreenConfigLambda`'s). */
    companion object {
        val dateMovedDialogVariant: (AlertBuilder) -> Unit = {
            it.title = StringResources.getText(R.string.title_date_moved)
            it.message = StringResources.getText(R.string.message_date_moved)
            it.setTertiaryCta(StringResources.getText(R.string.button_close))
        }
        val repaymentsTooltipVariant: (AlertBuilder) -> Unit = {
            it.title = StringResources.getText(R.string.repayments_tooltip_info_title)
            it.message = StringResources.getText(R.string.repayments_tooltip_info_message)
            it.setTertiaryCta(StringResources.getText(R.string.button_close))
        }
    }
}

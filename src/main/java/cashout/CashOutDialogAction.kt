package cashout

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.CashOutSummaryShortFragment
import dialogs.showWithResult
import lifecycle.collectFlow
import app.cashout.CashOutRepaymentOption

class CashOutDialogAction(
    private val repaymentOption: CashOutRepaymentOption,
    private val fragment: CashOutSummaryShortFragment
) : suspend (Int) -> Unit {
    override suspend fun invoke(position: Int) {
        val installments = repaymentOption.installments
        // A position at or past the end of installments falls back to the date dialog instead of
        // indexing out of range.
        val dialog = if (installments.size > position
            && installments[position].hasRepaymentDatePostponed
        ) {
            Dialog.Alert.builder(CashOutActions.ONE_OFF_DIALOG).build()
        } else {
            Dialog.Alert.builder(CashOutActions.DATE_DIALOG).build()
        }
        fragment.collectFlow(dialog.showWithResult(fragment.childFragmentManager))

    }
}

/*
 * Starts the KYC flow dialog in the fragment's child fragment manager when the emitted box holds
 * true.
 */
package cashout2

import app.bank.linking.ValueBox
import app.flow2.startTransform
import app.settings.FlowHelpers.showKycFlow
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.cashoutflow.tra.CashOutSummaryTRAFragment

internal class CashOutSummaryDialogCollector(private val fragment: CashOutSummaryTRAFragment) {
    suspend operator fun invoke(it: ValueBox<Boolean>) {
        // A false or null value does nothing.
        if (it.get() == true) {
            val childFragmentManager = fragment.childFragmentManager
            fragment.startTransform(Dialog.Custom.showKycFlow(fragment, childFragmentManager))
        }
    }
}

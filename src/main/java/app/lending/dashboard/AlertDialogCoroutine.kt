package app.lending.dashboard

import app.bank.linking.ValueBox
import app.dialog.showAlert
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment

/**
 * Shows the alert for a stored true value, then collects the dialog's result.
 */
class AlertDialogCoroutine(
    private val fragment: LendingDashboardFragment
) : suspend (ValueBox<Any?>) -> Unit {
    override suspend fun invoke(result: ValueBox<Any?>) {
        // The value is consumed so it is handled only once
        val shouldShow = result.value
        result.value = null
        // Only true shows the dialog. Null, false or any other value is dropped.
        if (shouldShow == true) {
            val dialog = Dialog.Alert.buildAlert(DialogType.alert).toAlert()
            val flow = dialog.showAlert(fragment.childFragmentManager)
            fragment.launchCollect(AlertResultCollector(fragment), flow)
        }
    }
}

/*
 * Shows the alert held in a ValueBox, if any, through the dialog alert handler.
 */
package app.lending.dashboard

import app.bank.linking.ValueBox
import app.dialog2.showAlert
import au.com.valbetec.arch.view.Dialog.Alert
import au.com.valbetec.home.lending.LendingDashboardFragment

internal suspend fun LendingDashboardFragment.alertDialogContinuation(control: ValueBox<Alert?>?) {
    control ?: return
    control.value?.let { alert ->
        control.value = null
        collectFlowWithHandler(dialogAlertHandler, showAlert(alert, childFragmentManager))
    }
}

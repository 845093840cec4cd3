/*
 * Takes a one-shot flag from a shared ValueBox and clears it. When the flag was true, it builds an
 * alert dialog and shows it in the fragment's child fragment manager. The dialog's flow then goes
 * to fragment.launchCollect along with an AlertInputHandler.
 */
package app.lending.dashboard

import app.bank.linking.ValueBox
import app.dialog2.showAlert
import au.com.valbetec.R
import strings.textOf
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment

class AlertDialogCoroutine(
    private val fragment: LendingDashboardFragment
) : suspend (ValueBox<Any?>) -> Unit {
    override suspend fun invoke(result: ValueBox<Any?>) {
        // The value is consumed so it is handled only once
        val shouldShow = result.value
        result.value = null
        // Only a literal true shows the dialog. Null and false do nothing, and so does a value an
        // earlier call already cleared.
        if (shouldShow == true) {
            // The under-limit alert (kind 1 of DashboardLambda).
            val dialog = Dialog.Alert.builder(DashboardLambda.underLimitDialog).build()
            val flow = showAlert(dialog, fragment.childFragmentManager)
            fragment.launchCollect(AlertInputHandler(fragment, null), flow)
        }
    }
}

/*
 * Shows the other-bank submission alert once for a box holding true, then clears the box. Choosing
 * the alert's tertiary input completes the initial sync through the view model.
 */
package app.oblavia

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.basiq.views.fragments.OblaViaRequestNewBankFragment
import app.bank.linking.OtherBankSubmissionAlert
import app.bank.linking.ValueBox
import app.dialog2.showAlert

class RequestNewBankAlertCoroutine(private val fragment: OblaViaRequestNewBankFragment) : suspend (ValueBox<Boolean>?) -> Unit {
    override suspend fun invoke(result: ValueBox<Boolean>?) {
        // the pending value is consumed whether or not it is set
        val pending = result?.let { box ->
            val myAnyValue = box.value
            box.value = null
            // A null box, a null value and false all give false; a box holding true gives true and
            // is left holding null.
            myAnyValue == true
        } ?: false
        if (pending) {
            fragment.collectFlowWithHandler({ inputType ->
                if (inputType == Dialog.Alert.InputType.TERTIARY) fragment.viewModel.completeInitialSync()
            }, Dialog.Alert.buildAlert(OtherBankSubmissionAlert)
                .build()
                .showAlert(fragment.childFragmentManager))
        }
    }
}

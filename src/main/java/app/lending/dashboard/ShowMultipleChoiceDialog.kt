package app.lending.dashboard

import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.dialog2.showMultipleChoice
import app.dialog2.showAlert
import au.com.valbetec.arch.view.ContainerScreen
import app.bank.linking.ValueBox

internal suspend fun LendingDashboardFragment.showMultipleChoiceDialog(optionBox: ValueBox<ContainerScreen>?) {
    // A null box means no dialog is pending.
    if (optionBox != null) {
        // The dialog is taken out of the box so it is shown only once
        val content = optionBox.value
        optionBox.value = null
        // A box emptied by an earlier call shows nothing.
        (content as? Dialog.MultipleChoice)?.let { choice ->
            val flow = choice.showMultipleChoice(childFragmentManager)
            // Each choice is handled by RepaymentChoiceHandler.
            collectFlowWithHandler(RepaymentChoiceHandler(this, null), flow)
        }
        // The confirmation of the chosen repayments (RemainingRepaymentsHandler's): Repay now pays them.
        (content as? Dialog.Alert)?.let { alert ->
            collectFlowWithHandler({ input: Dialog.Alert.InputType -> if (input == Dialog.Alert.InputType.PRIMARY) viewModel.payNow() }, showAlert(alert, childFragmentManager))
        }
    }
}

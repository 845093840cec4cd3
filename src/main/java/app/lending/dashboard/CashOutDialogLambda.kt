package app.lending.dashboard

import app.dialog2.showCustom
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment
import cashout.CashOutRequestedEvent
import dialog.DialogResult

/**
 * Handles the result of the cash-out dialog. The result value is ignored; only the event decides
 * whether a feedback dialog follows.
 */
class CashOutDialogLambda(
    private val state: CashOutRequestedEvent,
    private val fragment: LendingDashboardFragment,
) : suspend (DialogResult) -> Unit {

    override suspend fun invoke(result: DialogResult) {
        val event = state

        with(fragment) {
            // If the event does not ask for feedback, no further dialog is shown.
            if (event.shouldShowFeedbackForm) {
                val flow = showCustom(
                    dialog = Dialog.Custom.builder(DialogLayouts.layoutVariantA).build(),
                    fragmentManager = childFragmentManager,
                    bind = DialogLayouts.feedbackBinder,
                )

                collectFlowWithHandler(
                    action = HandleDialogAction(fragment),
                    flow = flow,
                )
            }
        }
    }
}

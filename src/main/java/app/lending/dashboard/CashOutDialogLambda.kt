package app.lending.dashboard

import app.dialog2.showCustom
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.R
import cashout.CashOutRequestedEvent

/**
 * Handles the result of the cash-out dialog. The result value is ignored; only the event decides
 * whether a feedback dialog follows.
 */
class CashOutDialogLambda(
    private val state: CashOutRequestedEvent,
    private val fragment: LendingDashboardFragment,
) : suspend (Any) -> Unit {

    // The result is the alert's input or the success dialog's action, whichever was shown.
    override suspend fun invoke(result: Any) {
        val event = state

        with(fragment) {
            // If the event does not ask for feedback, no further dialog is shown.
            if (event.shouldShowFeedbackForm) {
                // The feedback layout and its four buttons (kind 14 of DashboardLambda).
                val flow = showCustom(
                    Dialog.Custom.builder(DashboardLambda.feedbackLayout).build(),
                    childFragmentManager,
                )

                collectFlowWithHandler(HandleDialogAction(fragment), flow)
            }
        }
    }
}

package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.dialog2.showAlert
import strings.textOf

private suspend fun LendingDashboardFragment.handleDialogAction(action: Dialog.Custom.Action) {
    // View ids not listed here are ignored.
    when (action.viewId) {
        R.id.button -> viewModel.refresh(false)
        // button_meh records UNHAPPY, on the feedback page it opens.
        R.id.button_meh -> viewModel.openFeedback(FeedbackRating.UNHAPPY)
        R.id.button_okay -> viewModel.openFeedback(FeedbackRating.OKAY)
        // Only this rating opens a further alert, whose result goes to handleFeedback.
        R.id.button_love_it -> {
            // The rate-app alert (kind 5 of DashboardLambda).
            val alert = Dialog.Alert.builder(DashboardLambda.rateAppDialog).build()
            val flow = showAlert(alert, childFragmentManager)
            collectFlowWithHandler({ handleFeedback(it) }, flow)
        }
    }
}

/** The feedback prompt's buttons (the dashboard's handler of its actions). */
class HandleDialogAction(private val fragment: LendingDashboardFragment) : suspend (Dialog.Custom.Action) -> Unit {
    override suspend fun invoke(action: Dialog.Custom.Action) = fragment.handleDialogAction(action)
}

/** The rate-app alert's answer: the review is sent, and a yes opens the store page. */
private suspend fun LendingDashboardFragment.handleFeedback(input: Dialog.Alert.InputType) {
    @Suppress("UNCHECKED_CAST")
    (RateAppDialogHandler(this, null) as suspend (Dialog.Alert.InputType) -> Unit)(input)
}

package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.home.lending.LendingDashboardFragment
import dialogs.showAlert

private suspend fun LendingDashboardFragment.handleDialogAction(action: Dialog.Custom.Action) {
    // View ids not listed here are ignored.
    when (action.viewId) {
        R.id.button -> viewModel.refreshState()
        // button_meh records UNHAPPY.
        R.id.button_meh -> viewModel.updateFeedback(FeedbackRating.UNHAPPY)
        R.id.button_okay -> viewModel.updateFeedback(FeedbackRating.OKAY)
        // Only this rating opens a further alert, whose result goes to handleFeedback.
        R.id.button_love_it -> {
            val alert = Dialog.Alert.withBuilder { }.build()
            val flow = alert.showAlert(childFragmentManager)
            collectFlowWithHandler({ handleFeedback(it) }, flow)
        }
    }
}

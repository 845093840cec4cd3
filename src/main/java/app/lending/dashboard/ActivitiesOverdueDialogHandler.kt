/*
 * Shows the fragment's custom dialog for a loan history item. It passes each dialog action to the
 * activities agreement handler and refreshes that item's list entry when the dialog is dismissed.
 */
package app.lending.dashboard

import app.lending.LoanHistoryItem
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingActivitiesFragment
import app.dialog2.showCustom

internal suspend fun LendingActivitiesFragment.handleActivitiesOverdueDialog(
    data: LoanHistoryItem,
) {
    collectFlowWithHandler(
        handler = { action: Dialog.Custom.Action ->
            handleActivitiesAgreementDialog(data, action)
        },
        showCustom(
            dialog,
            childFragmentManager,
            customDialogDismissHandler = { _: Any? ->
                updateListItem(data.item)
            },
        ),
    )
}

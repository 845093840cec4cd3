/*
 * Reacts to a custom dialog action on the lending activities screen by showing the loan's
 * agreement HTML in a dialog on the child fragment manager.
 */
package app.lending.dashboard

import app.htmldialog.showHtmlContent
import app.lending.LoanHistoryItem
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.LendingActivitiesFragment

internal suspend fun LendingActivitiesFragment.handleActivitiesAgreementDialog(
    data: LoanHistoryItem,
    action: Dialog.Custom.Action,
) {
    // Only the agreement button is handled, and any other view id does nothing.
    when (action.viewId) { R.id.button_agreement -> {
        collectFlow(
            Dialog.Custom.showHtmlContent(
                htmlContent = data.item.loanAgreement,
                fragmentManager = childFragmentManager,
                null,
            ),
        )
    } }
}

/*
 * On a tap of a repayment row, starts a chat through the view model's chat service with
 * REPAYMENT_TAPPED and the tapped item's loan type identifier.
 */
package app.lending.dashboard

import app.settings.LoanConstants
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.chat.startChat
import app.lending.LoanRepaymentItem

internal suspend fun LendingDashboardFragment.recordRepaymentTap(holder: LoanRepaymentItem) {
    val selectedRepayment = holder.item
    viewModel.run {
        chatService.value.startChat(LoanConstants.REPAYMENT_TAPPED, selectedRepayment.loanType.identifier)
    }
}

package app.lending.dashboard

import app.settings.LoanConstants
import au.com.valbetec.home.lending.LendingDashboardFragment
import logging.logEvent
import app.lending.LoanRepaymentItem

internal suspend fun LendingDashboardFragment.recordRepaymentTap(holder: LoanRepaymentItem) {
    val selectedRepayment = holder.item
    viewModel.run {
        // Logged under REPAYMENT_TAPPED with the repayment's name identifier.
        eventLog.value.logEvent(LoanConstants.REPAYMENT_TAPPED, selectedRepayment.name.identifier)
    }
}

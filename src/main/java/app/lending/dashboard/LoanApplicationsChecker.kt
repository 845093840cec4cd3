package app.lending.dashboard

import au.com.melnorel.flutterutils.LoanApplicationStatus

class LoanApplicationsChecker(private val viewModel: CashOutViewModel) {
    suspend fun allClosed(): Boolean {
        return viewModel.flutterUtils.getLoanApplications()
            .all { loanApplications ->
                loanApplications.status in listOf(
                    LoanApplicationStatus.UNSPECIFIED,
                    LoanApplicationStatus.DRAFT,
                    LoanApplicationStatus.EXPIRED,
                    LoanApplicationStatus.DECLINED,
                    LoanApplicationStatus.CANCELED,
                    LoanApplicationStatus.EXPIRED_AGREEMENT,
                    LoanApplicationStatus.FAILED_DISBURSEMENT,
                    LoanApplicationStatus.DISBURSED
                )
            }
    }
}

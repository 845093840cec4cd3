/*
 * Refreshes the fragment's bank details view model. A coroutine runs on the view model's
 * dispatcher, fetches the user detail, can also read the salary bank account from the lending
 * overview, and then dispatches one state copy holding both values.
 */
package app.bankdetails

import app.dispatch3.withDispatcher
import app.user.fetchUserDetail
import au.com.valbetec.data.lending.BankAccountLending
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsFragment

class StartBankDetailsRefresh(
    private val fragment: EligibilityBankDetailsFragment
) {

    operator fun invoke() {
        val viewModel = fragment.bankDetailsViewModel
        refresh(viewModel, false)
    }

    // Loads the user details and, if asked for, the lending bank account into the state
    private fun refresh(viewModel: BankDetailsViewModel, isLendingBankDetailsUpdateReason: Boolean) {
        viewModel.launch {
            withDispatcher(viewModel) {
                // Runs before any lending call, so if it fails, neither the lending request nor
                // the state update happens.
                val userDetail = viewModel.userService.value.fetchUserDetail()

                var bankAccountLending: BankAccountLending? = null
                if (isLendingBankDetailsUpdateReason) {
                    bankAccountLending = viewModel.lendingService.value.getLendingOverview()
                        .eligibleRequirement
                        .salaryBankAccount
                }

                // Both fields are set in one reducer, so when the lending lookup is skipped,
                // bankAccountDetails is overwritten with null.
                viewModel.dispatch {
                    copy(userDetail = userDetail, bankAccountDetails = bankAccountLending)
                }
            }
        }
    }
}

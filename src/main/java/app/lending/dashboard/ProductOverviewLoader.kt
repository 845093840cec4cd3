/*
 * Loads product data, finds the overview for the given product and acts on its repay-early status:
 * it shows a repayment choice, pays early directly, or shows an error and refreshes.
 */
package app.lending.dashboard

import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.lending.RepaymentAction
import au.com.valbetec.home.lending.ErrorDetailStateUpdate
import au.com.valbetec.home.lending.eligibility.overview.Product

internal suspend fun CashOutViewModel.productOverviewLoader(product: Product) {
    val productOverview = workflowService.getProduct()
    // If the product has no overview, this throws IllegalStateException with the message below.
    val overview = checkNotNull(productOverview.getLendingOverviewFor(product)) {
        "Overview data does not exist"
    }

    val status = overview.borrowOverview.repaymentAction.status
    val title = overview.borrowOverview.repaymentAction.title
    val message = overview.borrowOverview.repaymentAction.message

    when (status) {
        RepaymentAction.RepayEarlyStatus.OK -> {
            // Only an OK status needs an active loan id, and this throws if there is none.
            val activeId = checkNotNull(state.activeLoanId) { "Active loan id does not exist" }
            val repaymentItems = getRepaymentItems()
            val activeActivities = getActiveActivities()
            // Keeps only repayment-type activities of the active loan; the result is null when
            // allActivities is null.
            val pastDueItems = overview.borrowOverview.allActivities?.filterNotNull()?.filterTo(arrayListOf()) {
                it.loanId == activeId && it.loanType == ActivitiesItem.LoanType.LOAN_TYPE_REPAYMENT
            }
            // With 3 repayment items and 1 active activity, the user gets a choice; with a single
            // item, payment goes ahead directly.
            if (repaymentItems.size > 1 && repaymentItems.size > activeActivities.size) {
                // Arguments bind by position: repaymentItems becomes allItems, the filtered list
                // becomes repaymentItems and activeActivities becomes pastDueItems.
                setState(RepaymentChoiceBuilder(repaymentItems, pastDueItems, activeActivities))
            } else {
                payEarly(repaymentItems)
            }
        }

        else -> {
            // A null title or message shows as an empty string; then the dashboard refreshes.
            setState(ErrorDetailStateUpdate(title.orEmpty(), message.orEmpty()))
            refresh(true)
        }
    }

}

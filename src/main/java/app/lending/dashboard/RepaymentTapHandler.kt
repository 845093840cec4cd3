/*
 * Handles a tap on a repayment row of the lending dashboard. An item counts as overdue if it is
 * marked overdue or the account's overdue status is NEAR_WRITE_OFF. For such an item the code
 * tracks an overdue action and, depending on that status, opens a remote URL for the item's amount
 * or an app URL. Otherwise a missed repayment tracks the tap and opens the product overview. Items
 * that are neither overdue nor missed do nothing.
 */
package app.lending.dashboard

import app.lending.LoanRepaymentItem
import app.tracking.TrackingMappers
import au.com.valbetec.arch.EventIdentifier.ButtonTapped
import au.com.valbetec.arch.TrackingElement.Event
import au.com.valbetec.data.lending.ActivitiesItem.ProductPartnerCode
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus.LONG_OVERDUE
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus.NEAR_WRITE_OFF
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus.OVERDUE
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus.INDEBTED
import au.com.valbetec.data.lending.OverdueDetailResponse.OverdueStatus.WRITE_OFF
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.tracking.ActionNames

internal suspend fun LendingDashboardFragment.handleRepaymentTap(
    tappedRepayment: LoanRepaymentItem,
) {
    val overdueStatus = viewModel.state.overdueDetail?.overdueStatus

    if (tappedRepayment.item.isOverdue || overdueStatus == OverdueStatus.NEAR_WRITE_OFF) {
        val state = viewModel.state.overdueDetail?.overdueStatus
        // Both PayID statuses share OVERDUE_REPAYMENT_VIA_PAY_ID. LONG_OVERDUE, a missing detail
        // and unlisted statuses give null, so nothing is tracked. For example, an overdue item
        // with status INDEBTED tracks CONTACT_INDEBTED.
        val actionName = when (state) {
            NEAR_WRITE_OFF, WRITE_OFF -> ActionNames.OVERDUE_REPAYMENT_VIA_PAY_ID
            OVERDUE -> ActionNames.OVERDUE_REPAYMENT_VIA_PAY_ID
            LONG_OVERDUE, null -> null
            INDEBTED -> ActionNames.CONTACT_INDEBTED
            else -> null
        }

        actionName?.let {
            trackEvent(
                Event(ButtonTapped(it, TrackingMappers.overdueRepayment)),
            )
        }

        // OVERDUE, NEAR_WRITE_OFF and WRITE_OFF (its card's Repay via PayID) open the PayID sheet for the tapped item's amount.
        // INDEBTED (its card's Contact us) opens the indebted-support page; the other cases do nothing.
        when (viewModel.state.overdueDetail?.overdueStatus) {
            OVERDUE,
            NEAR_WRITE_OFF,
            WRITE_OFF,
            -> {
                viewModel.openRemoteUrl(tappedRepayment.item.amount)
            }
            INDEBTED -> {
                viewModel.openAppUrl()
            }
            // LONG_OVERDUE, like a missing detail, takes no action even though the item is
            // overdue.
            LONG_OVERDUE -> Unit
            else -> Unit
        }
    } else if (tappedRepayment.item.hasMissedRepayment) {
        trackEvent(Event(ButtonTapped(ActionNames.MISSED_REPAYMENT)))
        // Only the TRA_HRB partner code opens TRA, and every other code opens PayAdvance.
        viewModel.launchProductOverview(
            product = when (tappedRepayment.productPartnerCode) {
                ProductPartnerCode.TRA_HRB -> Product.TRA
                else -> Product.PayAdvance
            },
        )
    }
}

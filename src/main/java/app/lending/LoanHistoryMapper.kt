/*
 * Turns one ActivitiesItem into a LoanHistoryItem ready for binding. It picks a label, a title
 * that marks pending status, an icon by status and loan type, and a date by loan type. It then
 * wraps the amount in Currency.
 */
package app.lending

import au.com.valbetec.R
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.model.Currency
import resources.StringResources
import dates.DateFormatter

object LoanHistoryMapper {
    @JvmStatic
    fun toHistoryItem(item: ActivitiesItem): LoanHistoryItem {
        // The TRA label is used only for cash-out loans from the TRA_HRB partner. Every other item
        // uses its loan type's display label.
        val loanLabel: CharSequence =
            if (item.productPartnerCode == ActivitiesItem.ProductPartnerCode.TRA_HRB && item.loanType.isCashOut()) {
                StringResources.getText(R.string.label_loan_type_tra)
            } else {
                item.loanType.displayLabel
            }
        // Pending items have their label wrapped in the pending format string.
        val titleString = if (item.status.isPending()) {
            StringResources.getFormattedText(R.string.label_loan_type_with_pending, loanLabel)
        } else {
            loanLabel
        }

        // Failure statuses are checked first, then pending. Only after that does the loan type
        // choose between the withdrawal and repayment icons.
        val iconResId = when (item.status) {
            ActivitiesItem.LoanStatus.LOAN_STATUS_FAILED,
            ActivitiesItem.LoanStatus.LOAN_TYPE_UNSUCCESSFUL -> R.drawable.image_lending_failed
            ActivitiesItem.LoanStatus.LOAN_STATUS_PENDING -> R.drawable.image_lending_pending
            else -> {
                if (item.loanType.isCashOut()) {
                    R.drawable.image_lending_withdrawal_24dp
                } else {
                    R.drawable.image_lending_repayment_24dp
                }
            }
        }

        // Repayments are dated by repaymentDate, and every other loan type by date.
        val dateString = when (item.loanType) {
            ActivitiesItem.LoanType.LOAN_TYPE_REPAYMENT -> DateFormatter.format(item.repaymentDate)
            else -> DateFormatter.format(item.date)
        }

        // The id comes from the reference's hashCode, so items that share a reference get the same
        // id.
        return LoanHistoryItem(
            id = item.cheqPayReference.hashCode().toLong(),
            item = item,
            imageResId = iconResId,
            isCashOut = item.loanType == ActivitiesItem.LoanType.LOAN_TYPE_CASHOUT,
            title = titleString,
            date = dateString,
            amount = Currency(item.amount)
        )
    }
}

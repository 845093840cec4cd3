/*
 * Builds a LendingDashboardState reducer that records the repayments picked for payment and stores
 * a confirmation alert for them, wrapped in a ValueBox, in the state. The alert has Repay now as
 * its primary action and Cancel as its tertiary one, and its message carries the total amount and
 * the lending account name, both highlighted.
 */
package app.lending.dashboard

import android.text.SpannableStringBuilder
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.lending.LendingOverviewResponse
import au.com.valbetec.data.model.Currency
import app.bank.linking.ValueBox
import au.com.valbetec.arch.view.AlertFactory
import resources.StringResources.getFormattedString
import text.getString
import text.highlight

/**
 * Returns a lambda with the state as receiver, so the alert is built only when the reducer is
 * applied; the result is a copy of the state with two fields replaced.
 */
internal fun buildLombokRepaymentDialog(
    repayments: List<ActivitiesItem>, remaining: List<ActivitiesItem>, overview: LendingOverviewResponse
): LendingDashboardState.() -> LendingDashboardState = {
    copy(
        selectedRepaymentsToPay = repayments,
        finalizedRepaymentDialog = ValueBox(
            AlertFactory.buildAlert {
                title = getString(R.string.title_repayment)
                // Amounts are summed before formatting, so repayments of 20 and 30 give a single
                // Currency(50) that is formatted once.
                val amount = Currency(repayments.sumOf(ActivitiesItem::amount)).format()
                // A missing account name becomes an empty string, so the message can still be
                // formatted.
                val accountName = overview.bankAccountLending.name.orEmpty()
                message =
                    SpannableStringBuilder().append(
                        getFormattedString(
                            R.string.repayment_confirmation_message,
                            amount,
                            accountName
                        ).run {
                            // Sets the amount in bold inside the formatted message; the account
                            // name is then set in bold on the result of this step.
                            replaceType(amount)
                        }.run {
                            replaceType(accountName)
                        }
                    )
                // The follow-up is only shown when every remaining repayment is being repaid
                body =
                    takeIf { repayments.size == remaining.size }?.let {
                        // Within the follow-up text, the separate highlight string is the part set
                        // in bold.
                        getString(R.string.repayment_confirmation_message_follow_up).replaceType(
                            getString(R.string.repayment_confirmation_message_follow_up_highlight)
                        )
                    }
                setPrimaryCta(getString(R.string.label_repay_now))
                setTertiaryCta(getString(R.string.button_cancel))
            }.build()
        )
    )
}

/** The text with [part] set in bold. */
private fun CharSequence.replaceType(part: CharSequence): CharSequence = highlight(this, part)

/** The confirmation as the merged reducer class its caller (RemainingRepaymentsHandler) builds; kind 1 is the one it takes. */
class RepaymentDialogBuilder(
    private val repayments: List<ActivitiesItem>, private val remaining: List<ActivitiesItem>,
    private val overview: LendingOverviewResponse, private val kind: Int,
) : (LendingDashboardState) -> LendingDashboardState {
    // Builds a new reducer from the stored lists and overview on every call and applies it to the
    // given state.
    override fun invoke(state: LendingDashboardState) = buildLombokRepaymentDialog(repayments, remaining, overview)(state)
}

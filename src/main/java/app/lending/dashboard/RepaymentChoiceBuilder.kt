/*
 * A state reducer that stores a multiple-choice pay-early dialog in a one-shot ValueBox. The
 * dialog offers All for the total of every item, then either Next for the first item or Missed for
 * the past-due items.
 */
package app.lending.dashboard

import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.data.lending.ActivitiesItem
import au.com.valbetec.data.model.Currency
import au.com.valbetec.home.lending.RepaymentChoice
import app.bank.linking.ValueBox
import resources.StringResources.getText as getStringText
import app.flow2.MultipleChoiceBuilder

class RepaymentChoiceBuilder(
    private val allItems: List<ActivitiesItem>,
    private val repaymentItems: List<ActivitiesItem>?,
    private val pastDueItems: List<ActivitiesItem>,
) : (LendingDashboardState) -> LendingDashboardState {

    override fun invoke(old: LendingDashboardState) = old.copy(
        finalizedRepaymentDialog = ValueBox(MultipleChoiceBuilder().apply {
            titleResId = R.layout.layout_multiple_choice_item_type_2
            title = getStringText(R.string.title_pay_early)
            message = null

            // All
            val sum = Currency(allItems.sumOf { it.amount }).format()
            // The All flag is true only when repaymentItems is non-null and matches allItems in
            // size. For example, 3 and 3 give true, while null gives false.
            addChoices(listOf(RepaymentChoice.All(sum, repaymentItems != null && allItems.size == repaymentItems.size)))

            // Missed replaces Next whenever there is at least one past-due item.
            if (pastDueItems.isEmpty()) {
                // Single
                val next = allItems.first()
                val nextSum = Currency(next.amount).format()
                addChoices(listOf(RepaymentChoice.Next(nextSum)))
            } else {
                // Missed
                val quantity = pastDueItems.size
                // For example, past-due amounts 50 and 30 give quantity 2 and Currency(80)
                // formatted.
                val missedSum = Currency(pastDueItems.sumOf { it.amount }).format()
                addChoices(listOf(Missed(quantity, missedSum)))
            }
        }.build())
    )
}

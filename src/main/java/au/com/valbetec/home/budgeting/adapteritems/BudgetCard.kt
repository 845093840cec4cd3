/*
 * Fills one budget summary row from a bound layout: the left-over, budget and spent amounts are
 * each formatted through Currency and written to their own text views. A progress bar is filled
 * from the card's percentage and tinted green-style success or danger, and the date interval text
 * is built from a string resource. Everything happens inside bind, which reads only the card's own
 * fields and the view context.
 */
package au.com.valbetec.home.budgeting.adapteritems

import adapters.BudgetViewHolder
import android.content.res.ColorStateList
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.base.AbstractBase
import app.databinding2.LoadingBinding
import androidx.databinding.ViewDataBinding
import resources.StringResources
import theme.ThemeColors

/**
 * progress is read as a percentage on a 0 to 100 scale; values above 100 are accepted and shown as
 * a full, danger-tinted bar.
 */
data class BudgetCard(
    val leftOverAmount: Currency,
    val spentAmount: Currency,
    val budgetAmount: Currency,
    val progress: Double,
    val startDate: String,
    val endDate: String
) : AbstractBase() {

    override val id = 94521290L
    override val layoutId = R.layout.row_budget_card

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        with(binding as LoadingBinding) {
            val context = root.context

            val budgetRange = budgetAmount.format()
            subtitleText.text = budgetRange

            val spentRange = spentAmount.format()
            footerText.text = spentRange

            val newLeftOverAmount = leftOverAmount.format()
            titleText.text = newLeftOverAmount


            with(progressBar) {
                // With max fixed at 100 the clamped value maps straight onto the bar: 57.9
                // truncates to 57 through toInt, and 130.0 becomes 100.
                max = 100
                // The card's own progress, not the bar's, is meant here
                setProgress(if (this@BudgetCard.progress > 100.0) 100 else this@BudgetCard.progress.toInt())
                // The test is strictly below 100, so a progress of exactly 100.0 already takes the
                // danger tint.
                if (this@BudgetCard.progress < 100.0) {
                    progressTintList = ColorStateList.valueOf(
                        ThemeColors.resolveColor(
                            R.attr.bpColorSystemSuccess,
                            context
                        )
                    )
                } else {
                    progressTintList = ColorStateList.valueOf(
                        ThemeColors.resolveColor(
                            R.attr.bpColorSystemDanger,
                            context
                        )
                    )

                }
            }

            // Start and end dates are inserted as given into the interval resource; no date
            // parsing or ordering check happens here.
            val intervalRange = StringResources.formatString(
                R.string.budget_interval_date,
                startDate,
                endDate
            )
            detailText.text = intervalRange

        }
    }
}

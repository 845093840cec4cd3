/*
 * Binds one category tile: name, formatted spending and icon, plus a circular progress whose fill
 * and colour come from the used percentage. A label below shows how much is left or how much is
 * over, chosen by the sign of leftOver, and restyles its background, text style and, when over,
 * text colour. Nothing is kept between binds.
 */
package au.com.valbetec.home.budgeting.adapteritems

import adapters.BudgetViewHolder
import android.content.res.ColorStateList
import android.graphics.Color
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import app.base.AbstractBase
import app.databinding2.CircleProgressBinding
import androidx.databinding.ViewDataBinding
import resources.StringResources
import theme.ThemeColors

/**
 * percentageUsed is on a 0 to 100 scale, and leftOver is a plain amount where a negative value
 * means spending went past the limit.
 */
data class BudgetStats(
    val categoryName: String,
    val image: Int,
    val percentageUsed: Double,
    val spending: Currency,
    val leftOver: Double,
) : AbstractBase() {

    override val id = -1349480667L
    override val layoutId = R.layout.row_stats_budgeting

    override fun bind(binding: ViewDataBinding, holder: BudgetViewHolder) {
        with(binding as CircleProgressBinding) {
            val context = root.context

            valueView.text = categoryName
            captionView.text = spending.format()
            imageView.setImageResource(image)

            var labelString: CharSequence

            // Clamps only the top end: 250.0 draws as 100f, while 42.5 passes through as 42.5f.
            val percentage = if (percentageUsed > 100.0) 100.0f else percentageUsed.toFloat()
            seekbar.progress = percentage

            seekbar.circleColor =
                ThemeColors.resolveColor(R.attr.bpColorBackgroundLightGray, context)

            // Danger only when strictly above 100, so exactly 100.0 still uses the info colour.
            seekbar.circleProgressColor =
                if (percentageUsed > 100.0) ThemeColors.resolveColor(
                    R.attr.bpColorSystemDanger,
                    context,
                )
                else ThemeColors.resolveColor(R.attr.bpColorSystemInfo, context)

            // A negative leftOver selects the over label; its absolute value is shown, so -12.5 is
            // formatted as Currency(12.5).
            if (leftOver < 0.0) {
                labelString = StringResources.formatString(
                    R.string.label_over,
                    Currency(Math.abs(leftOver)).format(),
                )

                labelView.text = labelString
                labelView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#0DE41073"))
                labelView.setTextAppearance(
                    ThemeColors.resolveTextStyle(
                        R.attr.bpTextStyleBody,
                        context
                    )
                )
                labelView.setTextColor(
                    ThemeColors.resolveColor(
                        R.attr.bpColorSystemDanger,
                        context
                    )
                )

            } else {
                // Zero and positive amounts take this branch, so a leftOver of 0.0 reads as an
                // amount left.
                labelString = StringResources.formatString(
                    R.string.label_left,
                    Currency(Math.abs(leftOver)).format(),
                )

                labelView.text = labelString
                labelView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#082C063F"))
                labelView.setTextAppearance(
                    ThemeColors.resolveTextStyle(
                        R.attr.bpTextStyleLabel,
                        context
                    )
                )
            }
        }
    }
}

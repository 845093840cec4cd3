/*
 * Fills a bar chart from monthly amounts. Each bar's height is its absolute amount as a percentage
 * of a rounded-up maximum, with month names on the x axis and dollar labels on the y axis. All
 * three lists are built in input order, so heights, months and labels line up by index.
 */
package monthlychart

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BarChartBinding
import au.com.valbetec.data.categories.MonthAmountStatsResponseItem
import au.com.valbetec.views.custom.AppEventException
import com.google.crypto.tink.internal.t_2
import collectionutils.CollectionExtensions
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow

class MonthlyChartViewHolder(val binding: BarChartBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindChart(mMonthAmountStatsResponseItems: List<MonthAmountStatsResponseItem>) {

        val chart = binding.chart
        // Rounds the largest absolute amount up to the next step of its leading power of ten
        val maxBarHeight = mMonthAmountStatsResponseItems.maxByOrNull { abs(it.amount) }?.run {
            abs(this.amount).let { absAmount ->
                Math.round(absAmount).toInt().let {
                    var ceiling = if (it == 0) 1 else log10(abs(it.toDouble())).toInt() + 1
                    val powerOfTen = 10.0.pow((ceiling - 1).toDouble())
                    // Example: 4321.5 rounds to 4322, which has four digits, so the step is 1000
                    // and max is 5000. An exact 3000 is raised to 4000, so every bar stays under
                    // 100.
                    var max = ceil(absAmount / (powerOfTen)) * powerOfTen
                    if (absAmount == max) {
                        max += powerOfTen
                    }
                    max.toFloat()
                }
            }
        } ?: 0f


        val barHeight = ArrayList(CollectionExtensions.toList(mMonthAmountStatsResponseItems.map {
            abs(it.amount.toFloat().div(maxBarHeight)).times(100)
        }))

        val monthLabels = ArrayList(CollectionExtensions.toList(mMonthAmountStatsResponseItems.map {
            it.month
        }))

        // Amounts of 1000 and more are shortened with a metric suffix
        val barLabels = ArrayList(CollectionExtensions.toList(mMonthAmountStatsResponseItems.map {
            val units = "kMGTPE"
            try {
                val value = it.amount.toLong()
                // Negative amounts keep the full number with no suffix, for example -2500 gives
                // "-$2500".
                if (value < 0) {
                    "-$" + abs(value)
                } else if (value < 1000) {
                    "$" + value
                } else {
                    // Example: 2500 gives index 1 and value 2.5, so the label is "$2.5 k". 1500000
                    // gives index 2, so the label is "$1.5 M".
                    val unitIndex = (ln(value.toDouble()) / ln(1000.0)).toInt()
                    val unitValue = (value / 1000.0.pow(unitIndex.toDouble()))
                    "$" + String.format("%.1f %c", unitValue, units[unitIndex - 1])
                }
            } catch (e: java.lang.Exception) {
                // A formatting failure is reported, and that bar's label is left empty so the
                // label list stays aligned.
                t_2.d0(AppEventException("Unable to format for amount bar chart"))
                ""
            }
        }))

        chart.yValues = barHeight
        chart.xAxisLabels = monthLabels
        chart.yAxisLabels = barLabels

        chart.invalidate()
    }

}

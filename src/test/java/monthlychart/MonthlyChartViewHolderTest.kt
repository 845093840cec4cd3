/*
 * Tests how MonthlyChartViewHolder.bindChart turns monthly amounts into chart bars and labels.
 * Each height is the amount's size as a percent of a top value. The top is the largest size
 * rounded up to its next step, or one step more when it already sits on a step. Month strings pass
 * through as x labels, and amounts become dollar y labels, with thousands shortened to "k".
 */
package monthlychart

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import app.databinding2.ChartBinding
import au.com.valbetec.R
import au.com.valbetec.data.categories.MonthAmountStatsResponseItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonthlyChartViewHolderTest {

    /** The chart row as the spending adapter builds it: layout_chart bound by ChartBinding. */
    private fun holder(): MonthlyChartViewHolder {
        val context = RuntimeEnvironment.getApplication()
        val view = LayoutInflater.from(context).inflate(R.layout.layout_chart, FrameLayout(context), false)
        return MonthlyChartViewHolder(ChartBinding(view))
    }

    private fun assertHeights(expected: List<Float>, actual: List<Float>) {
        assertEquals(expected.size, actual.size)
        expected.zip(actual).forEach { (e, a) -> assertEquals(e, a, 0.001f) }
    }

    private fun month(amount: Double, month: String) = MonthAmountStatsResponseItem(amount, month)

    @Test
    fun barsArePercentOfTheLargestAmountRoundedUpToItsNextStep() {
        val holder = holder()
        // 345 rounds up to a top of 400: 345 / 400 = 86.25 percent, 120 / 400 = 30 and 0 stays 0.
        holder.bindChart(listOf(month(345.0, "2026-10-01"), month(-120.0, "2026-11-01"), month(0.0, "2026-12-01")))

        val chart = holder.binding.chart
        // 345 rounds up to 400; a negative amount plots by its size.
        assertHeights(listOf(86.25f, 30f, 0f), chart.yValues)
        assertEquals(listOf("2026-10-01", "2026-11-01", "2026-12-01"), chart.xAxisLabels)
        // A negative amount keeps its sign ahead of the dollar sign.
        assertEquals(listOf("$345", "-$120", "$0"), chart.yAxisLabels)
    }

    @Test
    fun anAmountOnAStepGetsOneMoreStepAndThousandsAreShortened() {
        val holder = holder()
        holder.bindChart(listOf(month(3000.0, "a"), month(1500.0, "b")))

        // 3000 is on a step of 1000, so the top is 4000.
        assertHeights(listOf(75f, 37.5f), holder.binding.chart.yValues)
        // 3000 and 1500 are shown in thousands with one decimal place.
        assertEquals(listOf("$3.0 k", "$1.5 k"), holder.binding.chart.yAxisLabels)
    }

    @Test
    fun allZeroMonthsDrawNoBarsWithoutDividingByZero() {
        val holder = holder()
        // With every amount 0, the heights must come out 0 rather than NaN.
        holder.bindChart(listOf(month(0.0, "a"), month(0.0, "b")))

        assertHeights(listOf(0f, 0f), holder.binding.chart.yValues)
    }
}

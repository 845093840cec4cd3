/*
 * Measures to a default height of 180 dp unless the parent fixes it. Each draw splits the padded
 * width into one equal slot per value and draws a bar half a slot wide, centred in its slot,
 * between two text bands kept free above and below. Labels follow values by index.
 */
package au.com.valbetec.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A vertical bar chart: one bar a value, each value a height in percent (0 to 100) of the
 * drawing area, with its label under it (xAxisLabels) and its amount over it (yAxisLabels).
 * The owner sets the three lists and calls invalidate().
 */
class VBarChart @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var yValues: ArrayList<Float> = ArrayList()
    var xAxisLabels: ArrayList<String> = ArrayList()
    var yAxisLabels: ArrayList<String> = ArrayList()

    private val density = resources.displayMetrics.density
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF7A6FF0") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textSize = 11 * density
        textAlign = Paint.Align.CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize asks for 180 dp but gives way to an exact height from the parent, or to a
        // smaller at-most bound.
        val height = resolveSize((180 * density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (yValues.isEmpty()) return
        // Each band is 1.6 text sizes tall, which leaves room for an amount above a full bar and a
        // label below.
        val labelSpace = textPaint.textSize * 1.6f
        val top = paddingTop + labelSpace
        val bottom = height - paddingBottom - labelSpace
        // For example, a 400 px width with no padding and 4 values gives 100 px slots, so each bar
        // is 50 px wide.
        val slot = (width - paddingLeft - paddingRight).toFloat() / yValues.size
        yValues.forEachIndexed { i, percent ->
            val centre = paddingLeft + slot * i + slot / 2
            // With top 20 and bottom 180, a value of 50 gives barTop 180 − 160 × 0.5 = 100. Values
            // outside 0 to 100 are clamped first.
            val barTop = bottom - (bottom - top) * percent.coerceIn(0f, 100f) / 100f
            canvas.drawRect(centre - slot / 4, barTop, centre + slot / 4, bottom, barPaint)
            // getOrNull leaves a bar unlabelled when a label list is shorter than yValues.
            yAxisLabels.getOrNull(i)?.let { canvas.drawText(it, centre, barTop - textPaint.textSize / 2, textPaint) }
            xAxisLabels.getOrNull(i)?.let { canvas.drawText(it, centre, bottom + textPaint.textSize * 1.3f, textPaint) }
        }
    }
}

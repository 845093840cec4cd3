package au.com.valbetec.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring showing a share in percent (written from the budget stats row, its one user): the whole
 * ring in circleColor, the arc of progress (0 to 100, from the top, clockwise) in
 * circleProgressColor. Setting any of the three redraws it.
 */
class CircleSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var progress: Float = 0f
        set(value) {
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    var circleColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var circleProgressColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    private val stroke = 6 * resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = stroke
        strokeCap = Paint.Cap.ROUND
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = stroke / 2
        bounds.set(half, half, width - half, height - half)
        paint.color = circleColor
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = circleProgressColor
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint)
    }
}

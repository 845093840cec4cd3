package au.com.valbetec.views.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The budget category ring: a full circle in circleColor with an arc in circleProgressColor over
 * progress percent of it (0 to 100), starting at the top and running clockwise.
 */
class CircleSeekbar(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    var progress: Float = 0f
        set(value) { field = value.coerceIn(0f, 100f); invalidate() }

    var circleColor: Int = 0xFFDDDDDD.toInt()
        set(value) { field = value; invalidate() }

    var circleProgressColor: Int = 0xFF2196F3.toInt()
        set(value) { field = value; invalidate() }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
    }
    private val bounds = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        paint.color = circleColor
        canvas.drawArc(bounds, 0f, 360f, false, paint)
        paint.color = circleProgressColor
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, paint)
    }
}

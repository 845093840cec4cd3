/*
 * Draws a row of equal rounded bars for a timer, filling finished segments fully and the current
 * one in proportion to its progress. A TimerState passed to onProgressChanged drives the view.
 * invalidate is overridden to rebuild the segment rectangles before each redraw, and size changes
 * rebuild them too, so onDraw only reads the cached list. Touches go to a GestureDetector built
 * with a SegmentGestureListener for this view.
 */
package au.com.valbetec.views.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import au.com.valbetec.R
import gestures.SegmentGestureListener
import kotlin.math.max
import kotlinx.coroutines.flow.MutableStateFlow
import timer.TimerState

class SegmentedProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {


    var progress: TimerState? = null

    var segmentRects: List<RectF> = emptyList()
        private set

    var segmentWidth = 0f
        private set

    private val activePaint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    private val inactivePaint = Paint().apply {
        color = 0x44FFFFFF
        style = Paint.Style.FILL_AND_STROKE
        isAntiAlias = true
    }

    private val segmentGap = context.resources.getDimensionPixelSize(R.dimen.unit_0_5x).toFloat()

    private val barHeight = context.resources.getDimensionPixelSize(R.dimen.unit_0_5x).toFloat()

   val progressState = MutableStateFlow(0)

    fun updateSegments() {
        // Example: width 300, no padding, 3 segments and gap 4 give segmentWidth 100, and segment
        // 1 spans 102 to 198 because half the gap is trimmed from each side.
        val availableWidth = (width - paddingStart - paddingEnd).toFloat()
        // Clamped to at least 1 so a null state or zero segments never divides by zero; in that
        // case no rectangles are built.
        val segmentCount = max(1, progress?.segmentCount ?: 0)
        segmentWidth = availableWidth / segmentCount

        val rects = mutableListOf<RectF>()
        var left: Float

        progress?.let {
            for (i in 0 until it.segmentCount) {
                left = paddingStart + i * segmentWidth + segmentGap / 2
                rects.add(
                    RectF(
                        left,
                        paddingTop.toFloat(),
                        left + segmentWidth - segmentGap,
                        paddingTop + barHeight
                    )
                )
            }
        }
        // Copied out so the mutable builder list is never exposed.
        segmentRects = rects.toList()
    }

    /** Shows the timer state a TimerViewPager publishes (the slide show collects it here). */
    fun onProgressChanged(state: TimerState) {
        progress = state
        invalidate()
    }

    /**
     * Every invalidate, including the one from onProgressChanged, recomputes the rectangles first
     * so they match the current segment count.
     */
    override fun invalidate() {
        updateSegments()
        super.invalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(event)
    }

    private val gestureDetector = GestureDetector(context, SegmentGestureListener(this))

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        for (rect in segmentRects) {
            // Every segment is drawn dimmed first, and the active paint is layered on top.
            canvas.drawRoundRect(rect, barHeight, barHeight, inactivePaint)
        }

        // Segments before the current one are filled completely, the current one up to its progress
        progress?.let {
            val currentIdx = it.currentIndex

            // A negative index leaves only the dimmed track.
            if (currentIdx < 0) return

            for (i in 0 until currentIdx) {
                canvas.drawRoundRect(segmentRects[i], barHeight, barHeight, activePaint)
            }

            val segmentLeft = paddingStart + currentIdx * segmentWidth + segmentGap / 2
            // The divisor is clamped to 1 and the ratio to 0..1; for example, progress 50 of 100
            // gives 0.5, so segment 1 above fills from 102 to 148.
            val progressRatio = progress?.let { prog ->
                (prog.currentProgress.toFloat() / max(1, prog.maxProgress)).coerceIn(0f, 1f)
            } ?: 0f
            // At ratio 1 the end equals the full segment's right edge; at ratio 0, max keeps the
            // width at zero instead of negative.
            val progressEnd = max(
                segmentLeft,
                segmentLeft + segmentWidth * progressRatio - segmentGap
            )

            canvas.drawRoundRect(
                RectF(
                    segmentLeft,
                    paddingTop.toFloat(),
                    progressEnd,
                    paddingTop + barHeight
                ),
                barHeight,
                barHeight,
                activePaint
            )
        }
    }


    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateSegments()
    }
}

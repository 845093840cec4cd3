package gestures

import android.view.GestureDetector
import android.view.MotionEvent
import au.com.valbetec.views.custom.SegmentedProgressBar

/**
 * Touches on a SegmentedProgressBar: a tap picks the segment under it, which the bar publishes in
 * progressState.
 */
class SegmentGestureListener(private val bar: SegmentedProgressBar) : GestureDetector.SimpleOnGestureListener() {

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        if (bar.segmentWidth <= 0f || bar.segmentRects.isEmpty()) return false
        val index = ((e.x - bar.paddingStart) / bar.segmentWidth).toInt().coerceIn(0, bar.segmentRects.size - 1)
        bar.progressState.value = index
        return true
    }
}

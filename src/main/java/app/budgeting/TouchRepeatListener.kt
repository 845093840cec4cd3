/*
 * Passes each touch on an arrow to its gesture detector and, when the finger lifts or the gesture
 * is cancelled, cancels and clears a repeating job. Direction 0 clears collectJob, which holds the
 * increment loop, and any other value clears refreshJob, which holds the decrement loop.
 */
package app.budgeting

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment

class TouchRepeatListener(
    private val gestureDetector: GestureDetector,
    private val f: BudgetCategorySetupFragment,
    private val direction: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean = when (direction) {
        0 -> (gestureDetector.onTouchEvent(event)).also {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                f.collectJob?.cancel()
                f.collectJob = null
            }
        }
        else -> (gestureDetector.onTouchEvent(event)).also {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                f.refreshJob?.cancel()
                f.refreshJob = null
            }
        }
    }.let { true }
}

/*
 * Turns gestures on a category row's arrow into budget steps: a single tap applies one decrement
 * or increment, and a long press repeats that step every 200 ms on the main thread. Category 0
 * decrements and keeps its loop in the fragment's refreshJob, while any other value increments and
 * keeps its loop in collectJob. A loop stops only when its job is cancelled, which
 * TouchRepeatListener does when the finger lifts or the gesture is cancelled.
 */
package app.budgeting

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import app.base.BudgetCategory
import app.databinding2.SwitchRowBinding
import au.com.valbetec.home.budgeting.BudgetCategorySetupFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BudgetGestureListener(
    private val f: BudgetCategorySetupFragment,
    private val binding: SwitchRowBinding,
    private val itemKey: BudgetCategory,
    private val category: Int
) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(event: MotionEvent) {
        when (category) {
            0 -> {
                // Repeats the step every 200 ms until the job is cancelled
                f.refreshJob = f.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        while (isActive) {
                            f.onDecrementTapped(binding, itemKey)
                            delay(200)
                        }
                    }
                }
            }
            else -> {
                f.collectJob = f.lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        while (isActive) {
                            f.onIncrementTapped(binding, itemKey)
                            delay(200)
                        }
                    }
                }
            }
        }
    }

    /**
     * The step's own result is dropped, and the value returned is the base listener's.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean = when (category) {
        0 -> (f.onDecrementTapped(binding, itemKey)).also {}
        else -> (f.onIncrementTapped(binding, itemKey)).also {}
    }.let { super.onSingleTapConfirmed(e) }

}

package app.lending.dashboard

import adapters.DashboardAdapter
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import app.databinding2.RefreshableListBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

/**
 * OnTouchListener for the amount increment and decrement buttons. Body shape:
 *
 *    this.gestureDetector.onTouchEvent(event)
 *    when (event.action) {
 *      ACTION_UP, ACTION_CANCEL ->
 *        if (!viewBinding.recyclerView.P())
 *           adapter.notifyDataSetChanged()
 *        amountJob?.cancel()
 *        amountJob = null
 *    }
 *    return true
 *
 * When the press ends, the list is refreshed and the repeating amount job is stopped.
 */
class AmountRepeatTouchListener(
    private val gestureDetector: GestureDetector,
    private val viewBinding: RefreshableListBinding,
    private val adapter: DashboardAdapter,
    private val amountJob: Ref.ObjectRef<Job?>,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Every event reaches the gesture detector first, whatever its action.
        gestureDetector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                if (!viewBinding.recyclerView.isComputingLayout) {
                    adapter.notifyDataSetChanged()
                }
                // Cancelling and clearing the shared ref ends the repeat; ACTION_CANCEL is
                // included so an intercepted gesture also stops it.
                amountJob.element?.cancel(null)
                amountJob.element = null
            }
            else -> {}
        }
        // Returning true consumes every event, including ACTION_DOWN, so the rest of the gesture
        // keeps arriving here.
        return true
    }
}

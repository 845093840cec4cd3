/*
 * Turns gestures on one dashboard control into cash-out changes, and kind picks between the two
 * behaviours. A single tap changes the amount once: kind 0 increments and any other kind
 * decrements. A long press starts a coroutine in the fragment's lifecycle scope and puts its Job
 * into the shared pendingJob reference, where other holders of that reference can reach it.
 */
package app.lending.dashboard

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.lifecycleScope
import adapters.DashboardAdapter
import app.databinding2.CardBaseBinding3 as DashboardState
import au.com.valbetec.home.lending.LendingDashboardFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DashboardGestureListener(
    private val fragment: LendingDashboardFragment,
    private val state: DashboardState,
    private val callbacks: DashboardAdapter,
    private val pendingJob: Ref.ObjectRef<Job?>,
    private val kind: Int,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onLongPress(event: MotionEvent) {
        when (kind) {
            // Assigning here replaces whatever Job the reference held before.
            0 -> pendingJob.element =
                    fragment.lifecycleScope.launch(block = LongPressCoroutine(fragment, state, callbacks))
            else -> pendingJob.element =
                    fragment.lifecycleScope.launch(block = StartPollingCoroutine(fragment, state, callbacks))
        }
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        when (kind) {
            // Taps pass true, while the repeated steps in PollingLoopCoroutine pass false.
            0 -> fragment.incrementCashOut(state, callbacks, true)
            else -> fragment.decrementCashOut(state, callbacks, true)
        }
        // Returns the superclass result instead of returning true itself.
        return super.onSingleTapConfirmed(event)
    }
}

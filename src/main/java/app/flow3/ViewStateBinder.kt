package app.flow3

import android.view.View
import java.lang.ref.WeakReference
import app.state.ControllerState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.mapNotNull

/**
 * Observes the ViewModel state once started and keeps a weak reference to the fragment's view:
 * each start of the state's timer counts the [secondaryButtonId] button down ([ViewStateUpdateCoroutine]).
 */
class ViewStateBinder(val secondaryText: Int, val timerTextRes: Int, val secondaryButtonId: Int) : DeferredBinder() {
    /** The running countdown, cancelled when the timer starts again. */
    var loader: Job? = null
    var viewRef: WeakReference<View> = WeakReference<View>(null)
    val viewStates = mutableMapOf<Int, View>()

    /**
     * Observation starts in onStart, so the ViewModel and scope providers must be set by then or
     * this throws.
     */
    override fun onStart() {
        val stateFlow = requireViewModel().stateFlow()
        val eventFlow = stateFlow.mapNotNull { it as? ControllerState }.distinctUntilChangedBy { it.timer.result }

        launchInScope({ ViewStateUpdateCoroutine(this).invoke(it) }, eventFlow)

    }

    override fun onViewCreated(view: View) {
        // Replaces the weak view and drops cached views that belonged to the previous one.
        this.viewRef = WeakReference(view)
        viewStates.clear()
    }
}

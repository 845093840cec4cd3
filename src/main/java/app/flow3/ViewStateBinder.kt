package app.flow3

import android.view.View
import java.lang.ref.WeakReference
import app.flow.mapper.DelayedAction
import app.bank.linking.OblaViaLambda

/**
 * Observes the ViewModel state once started and keeps a weak reference to the fragment's view.
 */
class ViewStateBinder(val rowId: Int, val columnId: Int, val spanId: Int) : DeferredBinder() {
    var loader: zy.a0_2? = null
    var viewRef: WeakReference<View> = WeakReference<View>(null)
    val viewStates = mutableMapOf<Int, View>()

    /**
     * Observation starts in onStart, so the ViewModel and scope providers must be set by then or
     * this throws.
     */
    override fun onStart() {
        val stateFlow = requireViewModel().getState()
        val eventFlow = fh.b_2.O(DelayedAction(stateFlow, 9), OblaViaLambda.BANK_STATUS_FIELD)

        launchInScope({ ViewStateUpdateCoroutine(this).invoke(it) }, eventFlow)

    }

    override fun onViewCreated(view: View) {
        // Replaces the weak view and drops cached views that belonged to the previous one.
        this.viewRef = WeakReference(view)
        viewStates.clear()
    }
}

package app.flow3

import android.view.View
import au.com.valbetec.ServiceDefinitions2
import java.lang.ref.WeakReference
import app.flow.mapper.DelayedAction
import app.bank.linking.OblaViaLambda

/**
 * Observes the ViewModel state once the view is created and targets views by id.
 * The view is held through a weak reference.
 *
 * @property targetViewIdMapper Function that maps an event target ID to a view ID
 * @property viewLoadingTransformer Function that updates a view's loading state
 * @property affectedViewId IDs of the views affected while a target is loading
 * @property affectedViewTransformer Callback applied to the affected views
 */
open class ViewTargetBinder(
    val targetViewIdMapper: (Int) -> Int,
    val viewLoadingTransformer: (View, Boolean) -> Unit = ServiceDefinitions2.loadingVisibility,
    val affectedViewId: Collection<Int> = emptyList(),
    val affectedViewTransformer: (View, Boolean) -> Unit = ServiceDefinitions2.enabledToggle
) : DeferredBinder() {
    /**
     * Held weakly so the binder never keeps a destroyed view alive; get() may return null.
     */
    var view: WeakReference<View> = WeakReference<View>(null)
    val affectedViews = mutableMapOf<Int, View>()

    override fun onViewCreated(view: View) {
        this.view = WeakReference(view)
        // Cached views belong to the previous view, so they are dropped before observation starts
        // again.
        affectedViews.clear()

        // Needs viewModelProvider and scopeProvider to be set before onViewCreated. Otherwise
        // IllegalStateException is thrown.
        val stateFlow = requireViewModel().getState()
        val eventFlow = fh.b_2.L(fh.b_2.O(DelayedAction(stateFlow, 8), OblaViaLambda.BANK_STATUS_GETTER), 100L)

        launchInScope({ EventDelayTargeting(this).invoke(it) }, eventFlow)
    }

    override fun onDestroyView() {
        view.clear()
        affectedViews.clear()
    }
}

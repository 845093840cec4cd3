package app.flow3

import android.view.View
import app.state.ActiveState
import app.state.Session
import au.com.valbetec.ServiceDefinitions2
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

/**
 * Observes the ViewModel state once the view is created and targets views by id: the view that the
 * loading state's target maps to shows loading while the state is not ready. The view is held through
 * a weak reference.
 *
 * @property targetViewIdMapper Function that maps a loading target to a view ID (anything else: no view)
 * @property viewLoadingTransformer Function that updates a view's loading state
 * @property affectedViewId IDs of the views affected while a target is loading
 * @property affectedViewTransformer Callback applied to the affected views
 */
open class ViewTargetBinder(
    val targetViewIdMapper: (app.state.LoadingTarget) -> Any?,
    val viewLoadingTransformer: (View, Boolean) -> Unit = { view, loading -> view.visibility = if (loading) View.VISIBLE else View.GONE },
    val affectedViewId: Collection<Int> = emptyList(),
    @Suppress("UNCHECKED_CAST")
    val affectedViewTransformer: (View, Boolean) -> Unit = ServiceDefinitions2.enabledToggle as (View, Boolean) -> Unit
) : DeferredBinder() {
    /**
     * Held weakly so the binder never keeps a destroyed view alive; get() may return null.
     */
    var view: WeakReference<View> = WeakReference<View>(null)
    val affectedViews = mutableMapOf<Int, View>()
    private var loadingView: View? = null

    override fun onViewCreated(view: View) {
        this.view = WeakReference(view)
        // Cached views belong to the previous view, so they are dropped before observation starts
        // again.
        affectedViews.clear()
        loadingView = null

        // Needs viewModelProvider and scopeProvider to be set before onViewCreated. Otherwise
        // IllegalStateException is thrown.
        val sessions = requireViewModel().stateFlow().mapNotNull { (it as? ActiveState)?.session }.distinctUntilChanged()
        launchInScope({ show(it as Session) }, sessions)
    }

    private fun show(session: Session) {
        val root = view.get() ?: return
        val loading = session.isReady
        val target = (targetViewIdMapper(session.state) as? Int)?.let { root.findViewById<View>(it) }
        // A view that showed loading for an earlier target is reset once another target is shown.
        loadingView?.takeIf { it !== target }?.let { viewLoadingTransformer(it, false) }
        target?.let { viewLoadingTransformer(it, loading) }
        loadingView = target
        affectedViewId.forEach { id ->
            (affectedViews[id] ?: root.findViewById<View>(id)?.also { affectedViews[id] = it })?.let { affectedViewTransformer(it, loading) }
        }
    }

    override fun onDestroyView() {
        view.clear()
        affectedViews.clear()
        loadingView = null
    }
}

package app.flow3

import android.view.View
import app.flow2.BaseScreenFragment
import app.state2.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Base for delegates bound to a fragment. The ViewModel, the fragment and the coroutine scope
 * are supplied through providers and can only be used once those providers are set.
 */
/** The screens' name for a component. */
typealias ScreenComponent = DeferredBinder

abstract class DeferredBinder {

    /**
     * Providers are read on every call rather than cached, so each call sees whatever the provider
     * currently returns.
     */
    var viewModelProvider: (() -> BaseViewModel<*>)? = null
    var fragmentProvider: (() -> BaseScreenFragment<*, *, *>)? = null
    var scopeProvider: (() -> CoroutineScope)? = null

    /**
     * Gets the ViewModel. Throws if not yet initialized.
     */
    fun requireViewModel(): BaseViewModel<*> {
        // Only an unset provider throws here, because a set provider cannot return null.
        return viewModelProvider?.invoke() ?: throw IllegalStateException("ViewModel is not ready yet")
    }

    /**
     * Gets the Fragment. Throws if not yet initialized.
     */
    fun requireFragment(): BaseScreenFragment<*, *, *> {
        return fragmentProvider?.invoke() ?: throw IllegalStateException("Fragment is not ready yet")
    }

    /**
     * Runs [handlerBlock] for every value of [flow] inside the provided scope.
     * Throws if the scope is not yet initialized.
     */
    fun launchInScope(
        handlerBlock: suspend (Any?) -> Unit,
        flow: Flow<Any?>
    ): Job {
        // The handler is wrapped around the flow before the scope is looked up.
        val handledFlow = flow.onEach { HandlerBlockCoroutine(handlerBlock).invoke(it) }
        // The scope is read while the arguments are evaluated. If it is missing,
        // IllegalStateException is thrown before G0 is ever called.
        return handledFlow.launchIn(scopeProvider?.invoke() ?: throw IllegalStateException("Scope is not ready yet"))
    }

    /**
     * Called when the fragment is created.
     */
    open fun onCreate() {}

    /**
     * Called when the fragment's view is created.
     */
    open fun onViewCreated(view: View) {}

    /**
     * Called when the fragment is started.
     */
    open fun onStart() {}

    /**
     * Called when the fragment's lifecycle is resumed.
     */
    open fun onResume() {}

    /**
     * Called when the fragment's lifecycle is paused.
     */
    open fun onPause() {}

    /**
     * Called when the fragment's lifecycle is stopped.
     */
    open fun onStop() {}

    /**
     * Called when the fragment's view is destroyed.
     */
    open fun onDestroyView() {}

    /**
     * Called when the fragment is destroyed.
     */
    open fun onDestroy() {}
}

/*
 * Shared base for dialog fragments. Dialogs declare no action items and no deferred components,
 * and use a ScreenViewModel holding an EmptyState. Each subclass supplies a dialogScope flow typed
 * by T for its results, and the loading flag turns true once the binding exists.
 */
package app.dialog2

import androidx.databinding.ViewDataBinding
import au.com.valbetec.arch.state.EmptyState
import app.flow2.ActionItem
import app.flow2.ActionType
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import app.state2.ScreenViewModel

abstract class BaseDialogFragment<VDB : ViewDataBinding, T : ActionType> :
    BaseScreenFragment<VDB, ScreenViewModel, EmptyState>(), ScreenFragment, StateHolder {

    override val items: List<ActionItem> = emptyList()

    /** Dialogs have no deferred components. */
    override val components: List<DeferredBinder> = emptyList()

    /** The dialog's results (the inputs of its user), which its container hands on. */
    abstract override val dialogScope: SharedFlow<T>

    /**
     * Each fragment instance builds its own view model directly from an empty state.
     */
    override val viewModel = ScreenViewModel(EmptyState())
    val loading = MutableStateFlow(false)

    override fun onBindingCreated(binding: VDB) {
        super.onBindingCreated(binding)
        // Subclasses call super first, so loading is already true before their own binding work
        // runs.
        loading.value = true
    }
}

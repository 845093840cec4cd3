package base

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.bank.linking.TypedIdentifiable
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.state.BaseState
import app.state2.BaseViewModel

/**
 * A form screen inside a form container's navigation host: its components are its decorators, and
 * it shares the container's view model (the nearest parent screen that holds one of that class).
 */
abstract class FormContentFragment<VDB : ViewDataBinding, VM : BaseViewModel<S>, S : BaseState> :
    BaseScreenFragment<VDB, VM, S>() {

    abstract val decorators: List<DeferredBinder>

    override val components: List<DeferredBinder> get() = decorators

    /** The screen view this form reports (flows without a screen report none). */
    fun trackScreen(screen: TypedIdentifiable?) = updateScreen(screen)

    inline fun <reified T : BaseViewModel<*>> assistedViewModel(): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) {
        generateSequence(parentFragment) { it.parentFragment }
            .filterIsInstance<BaseScreenFragment<*, *, *>>()
            .map { it.viewModel }
            .filterIsInstance<T>()
            .firstOrNull() ?: error("No parent screen holds a ${T::class.simpleName}")
    }
}

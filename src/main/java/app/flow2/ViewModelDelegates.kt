package app.flow2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds a screen's view model as the screens expect: its constructor takes the screens' states,
 * each built from its default values (a state whose fields all have defaults), or nothing (the
 * fewest parameters where a view model has several constructors).
 */
object StateViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val constructor = modelClass.constructors.minBy { it.parameterCount }
        val states = constructor.parameterTypes.map { it.getDeclaredConstructor().newInstance() }
        return modelClass.cast(constructor.newInstance(*states.toTypedArray()))!!
    }
}

/** The view model the activity holds, shared by all of its screens; made on first use. */
inline fun <reified VM : ViewModel> Fragment.activityViewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity(), StateViewModelFactory)[VM::class.java] }

/** The screen's own view model, kept across its view's recreation; made on first use. */
inline fun <reified VM : ViewModel> Fragment.fragmentViewModel(): Lazy<VM> =
    lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this, StateViewModelFactory)[VM::class.java] }

package au.com.valbetec.commonviews.forms.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.flow2.BaseScreenFragment
import app.flow2.fragmentViewModel

/** The recovery screens' view models (written from their calls): the container holds its own... */
inline fun <reified VM : ViewModel> Fragment.viewModel(): Lazy<VM> = fragmentViewModel()

/** ...and the screens shown inside it take the container's. */
inline fun <reified VM : ViewModel> Fragment.existingViewModel(): Lazy<VM> = lazy(LazyThreadSafetyMode.NONE) {
    generateSequence(parentFragment) { it.parentFragment }
        .filterIsInstance<BaseScreenFragment<*, *, *>>()
        .map { it.viewModel }
        .filterIsInstance<VM>()
        .first()
}

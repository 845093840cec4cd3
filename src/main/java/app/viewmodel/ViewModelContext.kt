package app.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Where a screen's view model is looked up (written from the view-model lookups, which build it
 * with their fragment's activity, the fragment's view-model arguments and the fragment that holds
 * the view model): the shape of Mavericks' FragmentViewModelContext, whose constructor Mavericks
 * keeps internal.
 */
class ViewModelContext(
    val activity: FragmentActivity,
    val args: Any?,
    val fragment: Fragment
)

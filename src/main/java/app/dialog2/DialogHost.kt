package app.dialog2

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.flow.Flow

/** A container (dialog or bottom sheet) that shows a dialog's content fragment. */
interface DialogHost<T> {
    /** What the content fragment's dialogScope emits, once the content is there. */
    val stateFlow: Flow<T>

    fun getView(): View?

    fun showFragment(manager: FragmentManager, tag: String)

    fun dismiss2()

    fun dismiss()

    fun dismissAllowingStateLoss()

    /** Suspends until the content fragment has its view, then gives it. */
    suspend fun awaitChildFragment(): Fragment?
}

package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding3.FrameLayoutBinding
import app.dispatch3.CoroutineUtils
import au.com.valbetec.R
import au.com.valbetec.arch.view.ContainerScreen
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/** The bottom-sheet container: shows a dialog's content fragment as ContainerDialogFragment does. */
class BeforepayBottomSheet<T> : BottomSheetDialogFragment(), DialogHost<T> {

    /** The content's dialogScope, from the moment the content publishes it. */
    val stateSource = MutableStateFlow<Flow<T>>(emptyFlow())
    /** The content fragment, once it has its view. */
    val actionSource = MutableStateFlow<Fragment?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f.tag == "bp_fragment_bottom_sheet") actionSource.value = f
            }
        }, false)
    }

    /**
     * Suspends until the content fragment has its view, then resumes with it.
     */
    override suspend fun awaitChildFragment(): Fragment? = actionSource.filterNotNull().first()

    override fun dismiss2() {
        // Dismissing only while showing lets onPause call this on a hidden or dialog-less sheet
        // without side effects.
        if (dialog?.isShowing == true) {
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.BottomSheet_Theme

    @OptIn(ExperimentalCoroutinesApi::class)
    override val stateFlow: Flow<T>
        get() = stateSource.flatMapLatest { it }

    override fun showFragment(fragmentManager: FragmentManager, fragmentTag: String) {
        // The sheet is shown only while the manager's state is not saved; otherwise the call does nothing.
        if (!fragmentManager.isStateSaved) {
            show(fragmentManager, fragmentTag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = (DataBindingUtil.inflate(
        layoutInflater,
        R.layout.fragment_container_bottom_sheet,
        container,
        false
    ) as FrameLayoutBinding)
        .run {
            // A sheet created without arguments fails here with IllegalStateException instead of
            // showing empty.
            val arguments = checkNotNull(arguments) { "No arguments is passed into dialog!" }
            val fragment = CoroutineUtils.createFragment(arguments, this)

            // The content fragment goes into the binding's root through
            // childFragmentManager, under the tag "bp_fragment_bottom_sheet".
            childFragmentManager.beginTransaction().apply {
                replace(root.id, fragment, "bp_fragment_bottom_sheet")
                commit()
            }

            root
        }

    override fun onPause() {
        // Dismissing before super.onPause means the sheet never stays open across a pause.
        dismiss2()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When there is no dialog or window, the animation is skipped.
        dialog?.window?.setWindowAnimations(R.style.Popup)
        lifecycleScope.launch { collectChildResult() }
    }

    companion object {
        const val NO_FLAGS = 0

        /** The bottom sheet for [screen], which its arguments describe. */
        fun <T> create(screen: ContainerScreen): BeforepayBottomSheet<T> =
            BeforepayBottomSheet<T>().apply { arguments = screen.toBundle() }
    }

}

/**
 * Each time the bottom sheet's view is resumed, passes the state of its content fragment to the sheet.
 */
internal suspend fun <T> BeforepayBottomSheet<T>.collectChildResult() {
    // The block restarts on each resume and is cancelled below RESUMED. This call suspends until
    // the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // A child that is not a StateHolder leaves the sheet unchanged.
        val content = awaitChildFragment() as? StateHolder
        if (content != null) {
            @Suppress("UNCHECKED_CAST")
            stateSource.value = content.dialogScope as Flow<T>
        }
    }
}

package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import au.com.valbetec.R
import au.com.valbetec.loggedout.IndexedFlow
import databinding.FragmentContainerBottomSheetBinding
import androidx.databinding.DataBindingUtil
import flows.Flow
import flows.SeedFlowSource
import flows.StateHolder
import flowops.collectIn
import flowops.streamOf
import flowops.transformWith
import holders.holderOf
import launching.launchTask
import scopes.scope
import sheetargs.createContentFragment
import sheetbase.BaseBottomSheetFragment
import kotlin.coroutines.suspendCoroutine

class BeforepayBottomSheet : BaseBottomSheetFragment(), DialogHost {

    val stateSource = holderOf(
        SeedFlowSource(arrayOf<Any>())
    )
    val actionSource = holderOf(
        SeedFlowSource(arrayOf<Unit>())
    )
    val state = StateHolder(stateSource)
    val actions = StateHolder(actionSource)

    /**
     * Suspends until BottomSheetFragmentLookup resumes the continuation. Collection of actions
     * runs in scope, not in the caller's coroutine.
     */
    override suspend fun awaitChildFragment() = suspendCoroutine<Boolean> { continuation ->
        val source = streamOf(actions)

        collectIn(
            transformWith(BottomSheetFragmentLookup(continuation, this, null), source),
            scope
        )
    }

    override fun dismiss2() {
        // Dismissing only while showing lets onPause call this on a hidden or dialog-less sheet
        // without side effects.
        if (dialog?.isShowing == true) {
            dismiss()
        }
    }

    override fun getTheme(): Int = R.style.BottomSheet_Theme

    @Suppress("UNCHECKED_CAST")
    override val stateFlow: Flow<Set<Int>>
        get() = streamOf(IndexedFlow(state, 20))

    override fun showFragment(fragmentManager: FragmentManager, fragmentTag: String) {
        // The sheet is shown only when R() returns false; otherwise the call does nothing.
        if (!au.com.valbetec.R()) {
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
    ) as FragmentContainerBottomSheetBinding)
        .run {
            // A sheet created without arguments fails here with IllegalStateException instead of
            // showing empty.
            val arguments = checkNotNull(arguments) { "No arguments is passed into dialog!" }
            val fragment = arguments.createContentFragment(this)
            // awaitChildFragment reads this through actions, so the content fragment's loading
            // flow is published here, as soon as the fragment exists.
            actionSource.publish(IndexedFlow(fragment.loading, 19))

            // The content fragment goes into the binding's frameLayout through
            // childFragmentManager, under the tag "bp_fragment_bottom_sheet".
            BackStackRecord(childFragmentManager).apply {
                e(frameLayout.id, fragment, "bp_fragment_bottom_sheet")
                h()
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
        scope.launchTask(
            collect = CollectLifecycleCoroutine(this@BeforepayBottomSheet, null)
        )
    }

    companion object {
        const val NO_FLAGS = 0
    }

}

/**
 * Each time the bottom sheet's view is resumed, passes the state of its content fragment to the sheet.
 */
internal suspend fun ContainerBottomSheet.collectChildResult() {
    // The block restarts on each resume and is cancelled below RESUMED. This call suspends until
    // the view lifecycle is destroyed.
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        // A child that is not BottomSheetContent leaves the sheet unchanged.
        val content = awaitChildFragment() as? BottomSheetContent
        if (content != null) {
            sheetController.update(content.sheetState)
        }
    }
}

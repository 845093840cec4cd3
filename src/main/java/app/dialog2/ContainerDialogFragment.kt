/*
 * Hosts a dialog whose content is a child fragment built from the dialog's arguments, and exposes
 * that child's result stream to callers. onCreateView commits the child under the tag
 * "bp_fragment_dialog", and a callback registered in onCreate stores it in childFlow once its view
 * exists. While the view is resumed, onViewCreated waits for that child and, if it is a
 * StateHolder, puts its dialogScope into argsFlow, which stateFlow follows. On each resume the
 * window is pinned full width to the bottom of the screen, and on pause the dialog is dismissed.
 */
package app.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch3.CoroutineUtils
import au.com.valbetec.R
import app.databinding3.CardBinding
import au.com.valbetec.arch.view.ContainerScreen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class ContainerDialogFragment<T> : DialogFragment(), DialogHost<T> {

    /**
     * Holds the flow currently being followed. It starts as an empty flow, so stateFlow emits
     * nothing until a child publishes one. Being a StateFlow, assigning the same flow object again
     * does not re-trigger collectors.
     */
    private val argsFlow = MutableStateFlow<Flow<T>>(emptyFlow())
    /**
     * Stays null until the tagged child's view is created, so anyone waiting on it suspends until
     * then.
     */
    private val childFlow = MutableStateFlow<Fragment?>(null)
    private val argsWrapper = argsFlow.asStateFlow()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any child is added, so the callback sees the child committed in
        // onCreateView. Passing false means fragments nested inside that child are not reported.
        childFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f.tag == "bp_fragment_dialog") childFlow.value = f
            }
        }, false)
    }

    /**
     * Suspends until the content fragment has its view, then resumes with the child fragment.
     */
    override suspend fun awaitChildFragment(): Fragment? {
        // The child is the one added under "bp_fragment_dialog" in onCreateView.
        return childFlow.filterNotNull().first()
    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling this twice, or before the
     * dialog is shown, does nothing.
     */
    override fun dismiss2() {
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            dismiss()
        }
    }

    /** The content's dialogScope, from the moment the content publishes it. */
    @OptIn(ExperimentalCoroutinesApi::class)
    override val stateFlow: Flow<T>
        get() = argsState().flatMapLatest { it }

    override fun showFragment(manager: FragmentManager, tag: String) {
        // Skipped once the manager has saved its state, because committing the show then would
        // throw. In that case the dialog is simply not shown.
        if (manager.isStateSaved) return
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<CardBinding>(
            layoutInflater, R.layout.fragment_container_dialog, container, false
        )
        // Instances lacking arguments, such as those not built through create, fail here.
        val arguments = arguments ?: error("No arguments is passed into dialog!")
        val holder = CoroutineUtils.createFragment(arguments, binding)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(binding.frame.id, holder, "bp_fragment_dialog")
        transaction.commit()
        return binding.root
    }

    override fun onPause() {
        dismiss2()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            val params = attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Reassigning the attributes makes the window apply the changed width and height.
            dialog?.window?.attributes = params
            setBackgroundDrawableResource(R.drawable.background_dialog)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.Popup)
        lifecycleScope.launch {
            // The block restarts on each resume. After the first time, childFlow already holds the
            // child, so the wait returns at once and argsFlow is set again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val resultHolder = awaitChildFragment() as? StateHolder
                if (resultHolder != null) {
                    @Suppress("UNCHECKED_CAST")
                    argsFlow.value = resultHolder.dialogScope as Flow<T>
                }
            }
        }
    }

    fun argsState(): StateFlow<Flow<T>> = argsWrapper

    companion object {
        const val DEFAULT_STYLE = 0

        /** The container for [screen], which its arguments describe. */
        fun <T> create(screen: ContainerScreen): ContainerDialogFragment<T> =
            ContainerDialogFragment<T>().apply { arguments = screen.toBundle() }
    }
}

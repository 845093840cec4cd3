package app.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.dispatch3.CoroutineUtils
import au.com.valbetec.R
import au.com.valbetec.databinding.FragmentContainerDialogBinding
import au.com.valbetec.loggedout.IndexedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ContainerDialogFragment : DialogFragment(), DialogHost {

    private val argsFlow = MutableStateFlow(flowOf<Any?>())
    private val resultFlow = MutableStateFlow(flowOf<Unit>())
    private val argsWrapper = argsFlow.asStateFlow()
    private val resultWrapper = resultFlow.asStateFlow()

    /**
     * Suspends until the content fragment's flow emits, then resumes with the child fragment.
     */
    override suspend fun awaitChildFragment(): Any? {
        // Resumes with the child added under "bp_fragment_dialog" in onCreateView. The result is
        // null if no child carries that tag.
        return suspendCoroutine<Any?> { continuation ->
            fh.b_2.G0(
                fh.b_2.R0(
                    { continuation.resume(childFragmentManager.findFragmentByTag("bp_fragment_dialog")) },
                    fh.b_2.p1(fh.b_2.d0(resultWrapper))
                ),
                lifecycleScope
            )
        }
    }

    override fun dismiss2() {
        val dialog = dialog
        // Dismisses only while showing, so calls from onPause when nothing is shown do nothing.
        if (dialog != null && dialog.isShowing) {
            dismiss()
        }
    }

    override fun getStateFlow(): Flow<Any?> {
        return fh.b_2.d0(IndexedFlow(argsState(), 20))
    }

    override fun showFragment(manager: FragmentManager, tag: String) {
        if (manager.R()) return
        super.show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentContainerDialogBinding>(
            layoutInflater, R.layout.fragment_container_dialog, container, false
        )
        // A dialog created without arguments throws IllegalStateException here.
        val arguments = arguments ?: error("No arguments is passed into dialog!")
        val holder = CoroutineUtils.createFragment(arguments, binding)
        // This is set before the child is added, so awaitChildFragment waits on the new holder's
        // loading flow.
        resultFlow.value = IndexedFlow(holder.loading, 19)
        val transaction = childFragmentManager.beginTransaction()
        // This tag must match the lookup in awaitChildFragment.
        transaction.e(binding.frame.id, holder, "bp_fragment_dialog")
        transaction.h()
        return binding.root
    }

    /**
     * The dialog is dismissed whenever the fragment pauses, so it does not survive backgrounding.
     */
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
            // The attributes are assigned back so that the full-width, content-height size takes
            // effect.
            dialog?.window?.attributes = params
            setBackgroundDrawableResource(R.drawable.background_dialog)
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setWindowAnimations(R.style.Popup)
        lifecycleScope.launch {
            // The block restarts on each resume and is cancelled when the view leaves RESUMED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val resultHolder = awaitChildFragment() as? StateHolder
                if (resultHolder != null) {
                    // Only a StateHolder child publishes its dialogScope. A null or other child
                    // leaves argsFlow unchanged.
                    argsFlow.value = resultHolder.dialogScope
                }
            }
        }
    }

    fun argsState(): StateFlow<Flow<Any?>> = argsWrapper

    companion object {
        const val DEFAULT_STYLE = 0
    }
}

/*
 * Shows a dialog whose layout and screen name come from the Dialog.Custom decoded from the
 * fragment's arguments. After binding, it walks the whole view tree. Image, button and text views
 * get their clicks collected through CustomDialogAction, and compound buttons get their checked
 * changes collected through CustomDialogToggleAction. When the fragment is destroyed, an Action
 * with both fields null is emitted on eventFlow, which consumers see read-only as dialogScope.
 */
package app.dialog2

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import app.flow2.fromBundle
import au.com.valbetec.arch.GenericScreenName
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import reactivecircus.flowbinding.android.view.clicks
import reactivecircus.flowbinding.android.widget.checkedChanges

internal class CustomDialogFragment :
    BaseDialogFragment<ViewDataBinding, Dialog.Custom.Action>() {
    val eventFlow = MutableSharedFlow<Dialog.Custom.Action>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    @get:LayoutRes
    override val layoutId: Int
        get() = arguments?.let { Dialog.Custom.fromBundle(it).layoutId } ?: -1

    override val dialogScope: SharedFlow<Dialog.Custom.Action>
        get() = eventFlow.asSharedFlow()

    override fun onBindingCreated(binding: ViewDataBinding) {
        super.onBindingCreated(binding)
        // The screen is updated only when arguments exist and they carry a non-null screen name.
        arguments?.let { Dialog.Custom.fromBundle(it).screenName }?.let {
            updateScreen(GenericScreenName(overrideIdentifier = it))
        }
        attachClickListeners(binding.root)
    }

    // Walks the view tree and collects clicks and checked changes of the interactive views.
    fun attachClickListeners(view: View) {
        // ViewGroups are only descended into, so a clickable container itself gets no listener.
        if (view is ViewGroup) {
            val viewCount = view.childCount
            for (i in 0 until viewCount) {
                val child = view.getChildAt(i)
                attachClickListeners(child)
            }
        } else if (view is AppCompatImageView || view is AppCompatImageButton
            || view is AppCompatButton || view is AppCompatTextView
        ) {
            // A view matching this branch is never checked as a toggle as well.
            launchCollect(CustomDialogAction(this, view, null), view.clicks())
        } else if (view is CompoundButton) {
            // FlowBinding's InitialValueFlow also emits the current checked state when collection starts.
            launchCollect(CustomDialogToggleAction(this, view, null), view.checkedChanges())
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The dismissal is marked by an Action with both fields null; it is dropped if the buffer
        // slot is full.
        eventFlow.tryEmit(Dialog.Custom.Action(null, null))
    }
}

package app.dialog2

import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.b0_2
import androidx.appcompat.widget.i1_2
import androidx.appcompat.widget.t_2
import androidx.databinding.ViewDataBinding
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

    @LayoutRes
    override val layoutId: Int
        get() = arguments?.let { Dialog.Custom.fromBundle(it).layoutResId } ?: -1

    override val dialogScope: SharedFlow<Dialog.Custom.Action>
        get() = eventFlow.asSharedFlow()

    override fun onBindingCreated(binding: ViewDataBinding) {
        super.onBindingCreated(binding)
        arguments?.let { Dialog.Custom.fromBundle(it).screenName }?.let {
            setCurrentScreen(GenericScreenName(name = it))
        }
        attachClickListeners(binding.root)
    }

    // Walks the view tree and collects clicks and checked changes of the interactive views.
    fun attachClickListeners(view: View) {
        // ViewGroups only recurse; collectors are attached to leaf views only.
        if (view is ViewGroup) {
            val viewCount = view.childCount
            for (i in 0 until viewCount) {
                val child = view.getChildAt(i)
                attachClickListeners(child)
            }
        } else if (view is AppCompatImageView || view is b0_2
            || view is AppCompatButton || view is i1_2
        ) {
            // A view matching this branch is never checked against t_2 as well.
            collectFlow(customDialogAction(view), view.clicks())
        } else if (view is t_2) {
            // Passing true also emits the current checked state when collection starts.
            collectFlow(customDialogToggleAction(view), (view as CompoundButton).checkedChanges(true))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // An Action with both values null signals the close; tryEmit is used because onDestroy
        // cannot suspend.
        eventFlow.tryEmit(Dialog.Custom.Action(null, null))
    }
}

package app.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows [alert] in a dialog that holds an [AlertDialogFragment] (the dialog branch of
 * ContainerDialogFragment, which is not in the build; a bottom-sheet alert is shown the same way).
 * Emits the first input (a CTA's input type, or DISMISSED when the dialog goes) and ends; ending
 * the collection dismisses the dialog.
 */
fun showAlert(alert: Dialog.Alert, manager: FragmentManager): Flow<Dialog.Alert.InputType> = callbackFlow {
    val host = AlertHostDialog().apply { arguments = alert.toBundle() }
    host.content.eventFlow.onEach { value ->
        if (!isClosedForSend) {
            send(value)
            close()
        }
    }.launchIn(this)
    if (!manager.isStateSaved) host.show(manager, "alert")
    awaitClose { if (host.isAdded) host.dismissAllowingStateLoss() }
}

/** The dialog around an alert's content; like the container dialog, it is dismissed when paused. */
class AlertHostDialog : DialogFragment() {
    internal val content = AlertDialogFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isCancelable = requireArguments().getBoolean("cancellable")
        val frame = FrameLayout(inflater.context).apply { id = View.generateViewId() }
        content.arguments = arguments
        childFragmentManager.beginTransaction().replace(frame.id, content, "bp_fragment_dialog").commit()
        return frame
    }

    override fun onPause() {
        if (dialog?.isShowing == true) dismiss()
        super.onPause()
    }
}

package app.dialog2

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.flow2.ActionItem
import app.flow2.DismissOption
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Shows an alert dialog.
 *
 * @param manager the [FragmentManager] used to show the dialog.
 */
internal fun Dialog.Alert.showAlert(manager: FragmentManager): Flow<Dialog.Alert.InputType> = callbackFlow {
    val fragment: DialogHost<Dialog.Alert.InputType> = when (containerType) {
        FragmentContainerType.DIALOG -> ContainerDialogFragment.create(this@showAlert)
        FragmentContainerType.BOTTOM_SHEET -> BeforepayBottomSheet.create(this@showAlert)
    }
    fragment.showFragment(manager, "alert")
    // The first input completes the flow
    fragment.stateFlow.onEach { value ->
        if (!isClosedForSend) {
            send(value)
            close()
        }
    }.launchIn(this)
    // Cancelling the collector or closing the flow both dismiss the fragment.
    awaitClose { fragment.dismissAllowingStateLoss() }
}

/**
 * Shows a custom dialog.
 *
 * @param manager the [FragmentManager] used to show the dialog.
 * @param onBound called with the data binding of the dialog's content, if there is one.
 */
internal fun Dialog.Custom.showCustom(
    manager: FragmentManager,
    onBound: ((ViewDataBinding) -> Unit)? = null
): Flow<Dialog.Custom.Action> = callbackFlow {
    val custom = this@showCustom
    val fragment: DialogHost<Dialog.Custom.Action> = when (containerType) {
        FragmentContainerType.DIALOG -> ContainerDialogFragment.create(custom)
        FragmentContainerType.BOTTOM_SHEET -> BeforepayBottomSheet.create(custom)
    }
    fragment.showFragment(manager, "custom")
    // The callback is skipped when there is no child fragment, view or data binding.
    onBound?.let { callback ->
        fragment.awaitChildFragment()?.view?.let { view ->
            DataBindingUtil.getBinding<ViewDataBinding>(view)?.let(callback)
        }
    }
    // Actions on terminal views complete the flow
    fragment.stateFlow.onEach { value ->
        if (!isClosedForSend) {
            send(value)
            // Non-terminal actions are forwarded and leave the flow open.
            if (custom.terminalViewIds.contains(value.viewId)) close()
        }
    }.launchIn(this)
    awaitClose { fragment.dismissAllowingStateLoss() }
}

/**
 * Shows a multiple choice dialog.
 *
 * @param manager the [FragmentManager] used to show the dialog.
 */
internal fun Dialog.MultipleChoice.showMultipleChoice(manager: FragmentManager): Flow<ActionItem> = callbackFlow {
    val fragment: DialogHost<ActionItem> = when (containerType) {
        FragmentContainerType.DIALOG -> ContainerDialogFragment.create(this@showMultipleChoice)
        FragmentContainerType.BOTTOM_SHEET -> BeforepayBottomSheet.create(this@showMultipleChoice)
    }
    fragment.showFragment(manager, "multiple_choice")
    fragment.stateFlow.onEach { value ->
        if (!isClosedForSend) {
            // DismissOption is never sent downstream, so collectors only see real choices and then
            // completion.
            if (value == DismissOption) {
                // Dismissing completes the flow, delayed while the dialog still has a view
                val view = fragment.getView()
                if (view != null) {
                    // While the view still exists, completion waits 200 ms after the dismiss
                    // signal.
                    view.postDelayed({ close() }, 200L)
                } else {
                    close()
                }
            } else {
                send(value)
            }
        }
    }.launchIn(this)
    awaitClose { fragment.dismissAllowingStateLoss() }
}

package app.dialog2

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.flow.Flow

/**
 * [Dialog.Alert.showAlert] in the form its callers write, `showAlert(alert, manager)`: shows the
 * alert in its container and emits the first input (a CTA's input type, or DISMISSED when the
 * dialog goes), then ends; ending the collection dismisses the dialog.
 */
fun showAlert(alert: Dialog.Alert, manager: FragmentManager): Flow<Dialog.Alert.InputType> = alert.showAlert(manager)

/** [Dialog.Custom.showCustom] in the form its callers write, `showCustom(dialog, manager, onBound)`. */
fun showCustom(dialog: Dialog.Custom, manager: FragmentManager, onBound: ((ViewDataBinding) -> Unit)? = null): Flow<Dialog.Custom.Action> =
    dialog.showCustom(manager, onBound)

package dialogs

import androidx.fragment.app.FragmentManager
import au.com.valbetec.arch.view.Dialog
import kotlinx.coroutines.flow.Flow

/**
 * The app's alert (app/dialog2's showAlert: the alert in its container, its first input, then the
 * end) under the names its callers import.
 */
fun Dialog.Alert.showAlert(manager: FragmentManager): Flow<Dialog.Alert.InputType> = app.dialog2.showAlert(this, manager)

fun Dialog.Alert.showForResult(manager: FragmentManager): Flow<Dialog.Alert.InputType> = showAlert(manager)

fun Dialog.Alert.showWithResult(manager: FragmentManager): Flow<Dialog.Alert.InputType> = showAlert(manager)

/*
 * A dialog response handler that ignores both the exception and the user's input.
 */
package app.ui.screen

import au.com.valbetec.arch.view.Dialog

object NoOpDialogResponseHandler : (Exception, Dialog.Alert.InputType) -> Unit {
    override fun invoke(p1: Exception, p2: Dialog.Alert.InputType) {
        // no-op
    }
}

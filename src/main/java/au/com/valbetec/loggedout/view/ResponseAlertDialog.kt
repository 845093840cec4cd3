package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.view.Dialog
import app.ui.screen.DialogErrorScreen

class ResponseAlertDialog(
    dialogResponseHandler: (Exception, Dialog.Alert.InputType) -> Unit = NoOpDialogResponseHandler,
    val dismissHandler: DialogType? = null
): DialogErrorScreen(dialogResponseHandler, {
    /**
     * Without a dismissHandler the lambda yields null, so no alert is built.
     */
    dismissHandler?.let {
        Dialog.Alert.build(it)
            .create()
    }
})

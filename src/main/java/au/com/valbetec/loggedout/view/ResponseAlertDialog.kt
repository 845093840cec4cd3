package au.com.valbetec.loggedout.view

import au.com.valbetec.arch.auth.AuthenticationDialogContent
import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.arch.view.AlertFactory
import au.com.valbetec.arch.view.Dialog
import app.ui.screen.DialogErrorScreen
import ui.toDialogContent

/** An alert's content, as the logged-out reducers write them. */
typealias DialogType = (AlertBuilder) -> Unit

class ResponseAlertDialog(
    dialogResponseHandler: (Exception, Dialog.Alert.InputType) -> Unit = NoOpDialogResponseHandler,
    val dismissHandler: DialogType? = null,
    mapper: (Exception) -> AuthenticationDialogContent? = { (it as? AuthenticationErrors)?.toDialogContent() },
): DialogErrorScreen(dialogResponseHandler, { error ->
    /**
     * A dismissHandler makes every error's alert; without one, the error's own dialog content (the
     * mapper's), and an error without one shows no alert.
     */
    dismissHandler?.let {
        Dialog.Alert.builder(it)
            .build()
    } ?: mapper(error)?.let(AlertFactory::toAlert)
})

package app.flow2

import au.com.valbetec.arch.view.Dialog
import dialog.DialogBuilder

class CustomDialogBuilder : DialogBuilder() {
    var layoutId: Int = 0
    var showDefaultBackground: Boolean = true

    var terminalViewIds: List<Int> = emptyList()

    /**
     * The screen name is the builder's screen identifier, or null when no screen is set.
     */
    fun build(): Dialog.Custom = Dialog.Custom(
        screen?.let { it.identifier },
        containerType,
        layoutId,
        terminalViewIds,
        showDefaultBackground
    )
}

/** The dialog's closing buttons (the builder's `terminalViewIds`), as the dialogs' callers set them. */
fun CustomDialogBuilder.setTerminalViewIds(ids: List<Int>) { terminalViewIds = ids }

/** The dialog's layout (the builder's `layoutId`), under the name the home dialogs set. */
var CustomDialogBuilder.dialogLayoutId: Int
    get() = layoutId
    set(value) { layoutId = value }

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

package app.dialog2

import app.flow2.DismissOption

/**
 * Emits the dismiss result.
 */
internal fun MultipleChoiceDialogFragment.dismissCollector(): suspend (Unit) -> Unit = {
    eventChannel.emit(DismissOption)
}

package app.dialog2

import app.flow2.DismissOption

/**
 * Emits the selected choice and then the dismiss result.
 */
internal fun MultipleChoiceDialogFragment.choiceSelectedCollector(
    item: MultipleChoiceItem
): suspend (Unit) -> Unit = {
    eventChannel.emit(item.choice)
    eventChannel.emit(DismissOption)
}

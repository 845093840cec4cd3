/*
 * Handles a tap at an Offset on a text field. It first requests focus, or shows the software
 * keyboard if the field is already focused. It then either collapses the selection to the tapped
 * character or deselects at the tap. The tapped position is mapped from displayed text back to
 * original text through the OffsetMapping.
 */
package app.ui2

import editor.OffsetMapping
import editor.TextFieldValue
import focus.FocusRequester
import geometry.Offset
import platform.SoftwareKeyboardControllerImpl
import selection.SelectionManager
import textutil.SelectionUtils

class SelectionDragHandler(
    private val state: TextFieldState,
    private val scrollState: FocusRequester,
    private val allowScroll: Boolean,
    private val isDragging: Boolean,
    private val selectionHandler: SelectionManager,
    private val clipboardHandler: OffsetMapping
) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        val offset = (o as Offset).packedValue
        // The keyboard is shown only when allowScroll is false; focus is requested regardless of
        // it.
        val isAllowed = !allowScroll

        if (!state.isFocused) {
            scrollState.requestFocus()
        } else if (isAllowed) {
            val controller = state.keyboardController
            if (controller != null) {
                (controller as SoftwareKeyboardControllerImpl).show()
            }
        }

        val focused = state.isFocused
        // isFocused is read again here rather than reused from the check above.
        if (focused && isDragging) {
            val currentMode = state.currentMode

            if (currentMode != HandleState.Selection) {
                val layoutResult = state.layoutResult
                // With no layout there is no character offset to place the cursor at, so the tap
                // does nothing further.
                if (layoutResult == null) return Unit
                val position = layoutResult.offsetForPosition(offset, true)
                val originalOffset = clipboardHandler.transformedToOriginal(position)
                val collapsedRange = SelectionUtils.textRange(originalOffset, originalOffset)
                val newValue = TextFieldValue.copyDefault(state.processor.currentValue, null, collapsedRange, 5)
                state.onValueChange.invoke(newValue)
                // The handle becomes Cursor only for non-empty text; for empty text the mode is
                // left unchanged.
                if (state.textDelegate.text.length > 0) {
                    state.handleState.value = HandleState.Cursor
                }
            } else {
                val tapOffset = Offset(offset)
                // In selection mode the tap deselects at that point instead of moving the cursor.
                selectionHandler.deselect(tapOffset)
            }
        }

        return Unit
    }

}

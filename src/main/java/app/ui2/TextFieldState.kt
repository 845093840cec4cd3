/*
 * Holds the mutable state of one text field, shared by its callbacks: focus, layout result, handle
 * mode, toolbar and handle visibility, highlight and preview ranges, and the current TextDelegate.
 * Most values live in holders read through .value and cast by typed getters. Plain vars such as
 * inputSession and layoutCoordinates are set directly by callers. update takes each new set of
 * parameters and replaces the delegate only when an input that affects layout differs, marking the
 * layout stale.
 */
package app.ui2

import callbacks.DefaultCallbacks
import collections.EmptyList
import editor.EditProcessor
import editor.TextInputSession
import focus.FocusManager
import font.FontResolver
import graphics.Color
import kotlin.jvm.internal.p_2
import layout.LayoutCoordinates
import platform.SoftwareKeyboardController
import runtime.RecomposeScope
import runtime.RecomposeScopeImpl
import text.AnnotatedString
import text.TextRange
import text.TextStyle
import unit.Density
import unit.Dp

class TextFieldState(
    textDelegate: TextDelegate,
    recomposeScope: RecomposeScopeImpl,
    keyboardController: SoftwareKeyboardController?
) {
    var inputSession: TextInputSession? = null
    var layoutCoordinates: LayoutCoordinates? = null
    /**
     * Returns null both when no coordinates are set and when they are detached.
     */
    val activeLayout: LayoutCoordinates?
        get() = layoutCoordinates?.takeIf { it.isAttached() }

    var untransformedText: AnnotatedString? = null
    var textDelegate: TextDelegate = textDelegate
    val recomposeScope: RecomposeScope = recomposeScope
    val keyboardController: SoftwareKeyboardController? = keyboardController
    val processor = EditProcessor()
    val hasFocusState = p_2.Z0(false)
    val isFocused: Boolean
        get() = hasFocusState.value as Boolean

    val heightState = p_2.Z0(Dp(0f))
    val layoutResultState = p_2.Z0(null)
    val layoutResult: TextLayoutResultProxy?
        get() = layoutResultState.value as TextLayoutResultProxy?

    val handleState = p_2.Z0(HandleState.None)
    val currentMode: HandleState
        get() = handleState.value as HandleState

    val showFloatingToolbar = p_2.Z0(false)
    val showSelectionHandleStart = p_2.Z0(false)
    val showSelectionHandleEnd = p_2.Z0(false)
    val showCursorHandle = p_2.Z0(false)
    /**
     * Starts true, and update sets it true again for a new delegate; nothing here sets it to
     * false.
     */
    var isLayoutResultStale = true
    val isInTouchModeState = p_2.Z0(true)
    val keyboardActionRunner = KeyboardActionRunner(keyboardController)
    var onValueChangeOriginal: Function1<*, *> = DefaultCallbacks.NO_OP
    /**
     * onValueChange and onImeActionPerformed are the same callback class, told apart by 4 and 3,
     * and each keeps a reference to this state.
     */
    val onValueChange = TextFieldStateCallback(this, 4)
    val onImeActionPerformed = TextFieldStateCallback(this, 3)
    val selectionPaint = androidx.compose.ui.graphics.a_2.g()
    var selectionBackgroundColor: Long = Color.Unspecified
    /**
     * Both ranges start at TextRange.Zero, and the setters replace the value with a new TextRange
     * instead of changing it.
     */
    val highlightRange = p_2.Z0(TextRange(TextRange.Zero))

    fun setHighlightRange(range: Long) {
        highlightRange.value = TextRange(range)
    }

    val previewRange = p_2.Z0(TextRange(TextRange.Zero))

    fun setPreviewRange(range: Long) {
        previewRange.value = TextRange(range)
    }

    fun update(untransformedText: AnnotatedString, visualText: AnnotatedString, textStyle: TextStyle, softWrap: Boolean, density: Density, fontFamilyResolver: FontResolver, onValueChangeCallback: Function1<*, *>, keyboardActions: KeyboardActions, focusManager: FocusManager, selectionBackgroundColor: Long) {
        // Callback, colour, keyboard actions and focus manager are replaced on every call, even
        // when the delegate is kept.
        this.onValueChangeOriginal = onValueChangeCallback
        this.selectionBackgroundColor = selectionBackgroundColor
        val runner = this.keyboardActionRunner
        runner.keyboardActions = keyboardActions
        runner.focusManager = focusManager
        this.untransformedText = untransformedText
        var delegate = this.textDelegate
        val placeholders = EmptyList.INSTANCE
        // Overflow 1, maxLines Int.MAX_VALUE, minLines 1 and an empty placeholder list are fixed,
        // so a delegate holding other values is always replaced. The font resolver is compared by
        // identity and the other inputs by equality.
        if (delegate.text != visualText || delegate.style != textStyle || delegate.softWrap != softWrap || delegate.overflow != 1 || delegate.maxLines != Int.MAX_VALUE || delegate.minLines != 1 || delegate.density != density || delegate.placeholders != placeholders || delegate.fontFamilyResolver !== fontFamilyResolver) {
            delegate = TextDelegate(visualText, textStyle, Int.MAX_VALUE, 1, softWrap, 1, density, fontFamilyResolver, placeholders)
        }
        // A new delegate means the previous layout no longer applies
        if (this.textDelegate !== delegate) {
            isLayoutResultStale = true
        }
        this.textDelegate = delegate
    }

    /**
     * True when either range spans at least one character; highlight 2..2 with preview 4..6 gives
     * true.
     */
    val hasSelectionOffset: Boolean
        get() = !TextRange.isCollapsed((highlightRange.value as TextRange).packedValue) || !TextRange.isCollapsed((previewRange.value as TextRange).packedValue)
}

package app.field

import android.widget.EditText

/**
 * How a form field's edit text takes its input (written from its subclasses, the app/flow2 inputs,
 * and from FormattingWatcher, which applies a formatted style as the user types): [configure] sets
 * the keyboard and filters; a style that [isFormatted] rewrites the typed text through
 * [normalizePhone], [formatText] and [truncateText]. The defaults leave the text as typed.
 */
abstract class FieldStyle {

    abstract fun isFormatted(): Boolean

    open fun configure(view: EditText) {
    }

    open fun normalizePhone(editText: EditText, oldText: CharSequence, newText: CharSequence): CharSequence = newText

    open fun formatText(
        editText: EditText,
        isDeleting: Boolean,
        oldText: CharSequence,
        newText: CharSequence
    ): CharSequence = newText

    open fun truncateText(editText: EditText, oldText: CharSequence, newText: CharSequence) {
    }
}

/*
 * Rewrites an EditText's text through a FieldStyle as the user types. beforeTextChanged keeps the
 * previous text, onTextChanged records whether the edit removed characters, and afterTextChanged
 * normalizes the new text, formats it, writes it back only if it changed, then lets the style
 * truncate it.
 */
package app.flow2

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.field.FieldStyle

class FormattingWatcher(val formatter: FieldStyle, val input: EditText) : TextWatcher {

    lateinit var oldText: CharSequence
    lateinit var newText: Editable
    var deleting: Boolean = false

    override fun afterTextChanged(editable: Editable) {
        newText = editable
        val normalizedNumber = formatter.normalizePhone(input, oldText, newText)
        val formatted = formatter.formatText(input, deleting, oldText, normalizedNumber)
        if (formatted != newText) {
            // A cursor at the end is stored as -1 so it is placed back at the end of the
            // reformatted text, which may be longer.
            var selection = if (input.selectionStart == editable.length) {
                -1
            } else input.selectionStart
            // Setting text from inside the watcher would call afterTextChanged again, so the
            // watcher is detached around the write.
            input.removeTextChangedListener(this)
            input.setText(formatted)
            input.addTextChangedListener(this)
            input.setSelection(if (selection < 0 || selection >= input.text.length) {
                input.text.length
            } else selection)
        }
        formatter.truncateText(input, oldText, formatted)
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        oldText = charSequence
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        deleting = before > count
    }
}

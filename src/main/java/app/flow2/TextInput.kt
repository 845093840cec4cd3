/*
 * A field style with no custom formatting that sets a plain text keyboard and appends an
 * AlphanumericInputFilter built with 0 to the view's existing filters.
 */
package app.flow2

import android.text.InputType
import android.widget.EditText
import app.field.FieldStyle
import app.input.AlphanumericInputFilter

object TextInput : FieldStyle() {
    override fun isFormatted() = false
    override fun configure(view: EditText) {
        super.configure(view)
        view.filters = view.filters + arrayOf(AlphanumericInputFilter(0))
        view.inputType = InputType.TYPE_CLASS_TEXT
    }
}

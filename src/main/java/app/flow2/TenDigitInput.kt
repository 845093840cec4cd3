/*
 * A field style with no custom formatting that sets a plain numeric keyboard and appends a
 * ten-character length limit to the view's existing filters.
 */
package app.flow2

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import app.field.FieldStyle

object TenDigitInput : FieldStyle() {
    override fun isFormatted() = false
    override fun configure(view: EditText) {
        super.configure(view)
        view.filters = view.filters + arrayOf(InputFilter.LengthFilter(10))
        view.inputType = InputType.TYPE_CLASS_NUMBER
    }
}

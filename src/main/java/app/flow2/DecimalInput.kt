/*
 * A field style with no custom formatting that applies the base setup, then sets a numeric
 * keyboard allowing a decimal point.
 */
package app.flow2

import android.text.InputType
import android.widget.EditText
import app.field.FieldStyle

object DecimalInput : FieldStyle() {
    override fun isFormatted() = false
    override fun configure(view :EditText) {
        super.configure(view)
        view.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }
}

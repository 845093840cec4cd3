/*
 * An EditText style that leaves text unformatted, takes number input and caps length at six
 * characters.
 */
package app.flow2

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import app.field.FieldStyle

object NumericCodeField : FieldStyle() {
    override fun isFormatted() = false

    override fun configure(view: EditText) {
        super.configure(view)
        val filters = view.filters
        // Appending keeps the filters that super.configure or the layout set, instead of replacing
        // them.
        view.filters = filters + arrayOf(InputFilter.LengthFilter(6))
        view.inputType = InputType.TYPE_CLASS_NUMBER
    }
}

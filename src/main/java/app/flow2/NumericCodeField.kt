package app.flow2

import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import inputfield.FieldStyle

object NumericCodeField : FieldStyle() {
    override val isMultiline: Boolean
        get() = false

    override fun applyStyle(view: EditText) {
        super.applyStyle(view)
        val filters = view.filters
        // Keeps any existing filters and adds a six-character limit. The number input type allows
        // digits only.
        view.filters = filters + arrayOf(InputFilter.LengthFilter(6))
        view.inputType = InputType.TYPE_CLASS_NUMBER
    }
}

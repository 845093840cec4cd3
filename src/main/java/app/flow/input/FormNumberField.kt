package app.flow.input

import app.field.FieldStyle
import app.flow2.TextInput

/** A required document number (written from its callers: the passport's number), labelled [label]. */
class FormNumberField(initialValue: String, label: CharSequence?) : FormField(initialValue, label) {
    override val state: FieldStyle = TextInput
}

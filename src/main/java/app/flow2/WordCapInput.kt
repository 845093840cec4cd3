/*
 * A field style with no custom formatting that applies the base setup, then sets a person-name
 * text keyboard that capitalizes the first letter of each word.
 */
package app.flow2

import android.text.InputType
import android.widget.EditText
import app.field.FieldStyle

object WordCapInput : FieldStyle() {
    override fun isFormatted() = false
    override fun configure(view :EditText) {
        super.configure(view)
        view.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PERSON_NAME or
                InputType.TYPE_TEXT_FLAG_CAP_WORDS
    }
}

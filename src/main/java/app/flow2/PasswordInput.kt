/*
 * A field style with no custom formatting that applies the base setup, then sets a text keyboard
 * with the password variation.
 */
package app.flow2

import android.text.InputType
import android.widget.EditText
import app.field.FieldStyle

object PasswordInput : FieldStyle() {
    override fun isFormatted() = false
    override fun configure(view :EditText) {
        super.configure(view)
        view.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    }
}

package input

import app.flow.input.FormInput

/**
 * A form input for an address (written from its user, the debug menu's state): the field's label is
 * [text]; the value is taken as typed.
 */
class UrlFormInput(override val text: CharSequence?) : FormInput()

package dynamicforms

import app.flow.input.FormInput

/**
 * A form the data recovery flow shows on its one form screen (DynamicFormFragment): texts, fields
 * and what sending it does (written from the forms in signup/forms and their callers).
 */
abstract class DynamicForm {
    abstract val title: CharSequence?
    abstract val subtitle: CharSequence?
    abstract val buttonLabel: CharSequence?
    abstract val inputs: List<FormInput>

    val fields: List<FormInput> get() = inputs

    abstract suspend fun submit()
}

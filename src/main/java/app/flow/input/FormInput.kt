package app.flow.input

import android.text.Editable
import android.text.TextWatcher
import app.field.FieldStyle
import app.flow2.FormattingWatcher
import app.state.UpdateDispatcher
import au.com.valbetec.arch.state.InputUpdate
import com.google.android.material.textfield.TextInputLayout
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * A form field's input, held in a screen's state (written from its callers): the value typed into
 * the field, the field's label [text], the [state] style its edit text takes, and the check of the
 * value. Callers build it in one of two shapes: the field's view id ([inputType]) with one
 * [validator], or a maximum length ([max]) with [validators]. A failed check is the field's error,
 * which the bound field shows (SetErrorLambda) until the value changes.
 */
open class FormInput(
    val inputType: Int = 0,
    initialValue: Any? = "",
    val validator: UpdateDispatcher<String>? = null,
    val max: Int = 0,
    val validators: UpdateDispatcher<String>? = null,
) {
    open val text: CharSequence? = null

    open val helperText: CharSequence? = null

    open val state: FieldStyle? = null

    private val values = MutableStateFlow(initialValue)

    private val errors = MutableStateFlow<Exception?>(null)

    /** The bound field, held weakly: the state outlives the screen's views. */
    @JvmField
    var layoutRef: Reference<TextInputLayout>? = null

    /** The value as text ("" when none). */
    val value: String get() = values.value?.toString().orEmpty()

    val currentValue: Any? get() = values.value

    @Suppress("UNCHECKED_CAST")
    fun <T> currentValue(): T = values.value as T

    val error: StateFlow<Exception?> = errors.asStateFlow()

    fun updateValue(update: InputUpdate<*>) {
        values.value = update.value
        errors.value = update.error
    }

    /** Checks the value: true when it passes, else false with the check's error shown on the field. */
    fun validate(): Boolean =
        try {
            require()
            true
        } catch (e: Exception) {
            false
        }

    fun isValid(): Boolean = validate()

    /** The value, once it passes the check; the check's error (also shown on the field) otherwise. */
    fun require(): String {
        val current = value
        try {
            (validator ?: validators)?.dispatch(current)
        } catch (e: Exception) {
            errors.value = e
            throw e
        }
        errors.value = null
        return current
    }

    /**
     * Binds the field [view] for as long as [scope] runs: its label, its edit text's style and
     * the value; typing sets the value (and clears the error), and the error shows on the field.
     */
    @Suppress("UNCHECKED_CAST")
    fun bind(view: TextInputLayout, scope: CoroutineScope): Job {
        layoutRef = WeakReference(view)
        text?.let { view.hint = it }
        helperText?.let { view.helperText = it }
        view.editText?.let { editText ->
            val style = state
            style?.configure(editText)
            if (editText.text.toString() != value) editText.setText(value)
            if (style != null && style.isFormatted()) editText.addTextChangedListener(FormattingWatcher(style, editText))
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.toString() != value) {
                        values.value = s.toString()
                        errors.value = null
                    }
                }
            })
        }
        return errors.onEach(SetErrorLambda(this, null) as suspend (Exception?) -> Unit).launchIn(scope)
    }

    /** Lets go of the bound field (the screen's view is gone). */
    fun release() {
        layoutRef = null
    }

    // bind under the other names the screens call it by.
    fun bindTo(view: TextInputLayout, scope: CoroutineScope): Job = bind(view, scope)

    fun attach(view: TextInputLayout, scope: CoroutineScope): Job = bind(view, scope)

    /** Binds the field that holds the edit text [view]. */
    fun bindTo(view: android.widget.EditText, scope: CoroutineScope): Job =
        bind(generateSequence(view.parent) { it.parent }.filterIsInstance<TextInputLayout>().first(), scope)

    fun attachTo(view: TextInputLayout, scope: CoroutineScope): Job = bind(view, scope)
}

/** Checks every input (each shows its own error); true when all pass. */
fun List<FormInput>.allValid(): Boolean = map { it.validate() }.all { it }

// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (talsano/micro/form/MicroFormFragment): the micro theme's labelled text input of a form, under the
// short names the form uses: e = the input, f = its text watcher (calls g on every change),
// i = the quiet check, a = apply colours. validate() shows the bound error while its check fails.
package com.talsano.surveys.widgets

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talsano.surveys.entities.attributes.MicroTalsanoTextInputStyle
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.entities.views.AnswerableView
import com.talsano.surveys.entities.views.InitialValidationView
import com.talsano.surveys.entities.views.ValidationView
import validation.TextValidator

class MicroTalsanoTextInput(context: Context) : LinearLayout(context), AnswerableView, ValidationView, InitialValidationView {
    private val label = TextView(context)
    val e = EditText(context)
    var g: (() -> Unit)? = null
    var i: TextValidator? = null
    private var errorMessage: String? = null
    private var validator: TextValidator? = null

    val f = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            e.error = null
            g?.invoke()
        }
    }

    init {
        orientation = VERTICAL
        addView(label)
        addView(e)
        e.addTextChangedListener(f)
    }

    fun setAutoSaveEnabled(enabled: Boolean) { e.isSaveEnabled = enabled }
    fun setInputStyle(style: MicroTalsanoTextInputStyle) { e.setSingleLine(style == MicroTalsanoTextInputStyle.FORM) }
    /** A variation or flag alone (the form passes e.g. the email variation) is one of a text input. */
    fun setInputType(type: Int) { e.inputType = if (type and InputType.TYPE_MASK_CLASS == 0) InputType.TYPE_CLASS_TEXT or type else type }
    fun setInputLabel(text: String) { label.text = text }

    fun a(colorScheme: MicroColorScheme) {
        label.setTextColor(colorScheme.answer)
        e.setTextColor(colorScheme.answer)
    }

    fun bindValidation(message: String, check: TextValidator) {
        errorMessage = message
        validator = check
    }

    override val answer: String get() = e.text.toString()

    override fun validate(): Boolean {
        val valid = validator?.invoke(answer) ?: true
        e.error = if (valid) null else errorMessage
        return valid
    }

    override fun isInitiallyValid(): Boolean = i?.invoke(answer) ?: true
}

// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the micro theme's comment field (a label over a text input) under the short member names the
// question screens call: b = bind text and change listener, a = apply colours, c = give up the focus, d = laid out (take it)
// (also onShown, onLaidOut), and a callback for when its input takes the focus.
package com.talsano.surveys.widgets

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.talsano.surveys.entities.survey.theme.MicroColorScheme

class MicroTalsanoCommentField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val label = TextView(context)
    /** The text input. */
    val d = EditText(context)
    private var watcher: TextWatcher? = null

    init {
        orientation = VERTICAL
        addView(label)
        addView(d)
    }

    var inputHint: CharSequence?
        get() = d.hint
        set(value) { d.hint = value }

    fun setLabel(text: String) {
        label.text = text
        label.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
    }

    fun setInputHint(hint: String) { inputHint = hint }

    /** Shows [text] and reports every later change of it to [onChanged]. */
    fun b(text: String, onChanged: (String) -> Unit) {
        watcher?.let(d::removeTextChangedListener)
        if (d.text.toString() != text) d.setText(text)
        watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = onChanged(s?.toString() ?: "")
        }.also(d::addTextChangedListener)
    }

    fun a(colorScheme: MicroColorScheme) {
        label.setTextColor(colorScheme.question)
        d.setTextColor(colorScheme.answer)
    }

    fun applyColorScheme(colorScheme: MicroColorScheme) = a(colorScheme)
    fun bind(text: String, onChanged: (String) -> Unit) = b(text, onChanged)
    fun onShown() = c()
    fun onLaidOut() = d()

    fun setOnInputFocus(onFocus: () -> Unit) = d.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onFocus() }

    /** The input gives up the focus (on showing, before d; an option's comment left for another option: MicroAnswersAdapter.clearComment). */
    fun c() {
        d.clearFocus()
    }

    /** The field is laid out: the input takes the focus and is scrolled into view. */
    fun d() {
        d.requestFocus()
        requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height))
    }
}

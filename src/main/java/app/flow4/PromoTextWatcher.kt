package app.flow4

import android.text.Editable
import android.text.TextWatcher
import app.databinding2.AbstractTextInputBinding
import app.text.TextChangeCallback
import com.google.android.material.textfield.TextInputLayout

/**
 * Text watcher whose behaviour depends on [kind]: 0 enables the binding's button when the text is
 * not empty, 1 refreshes a [TextInputLayout], anything else forwards the text to a callback.
 */
class PromoTextWatcher(private val target: Any, private val kind: Int) : TextWatcher {
    /**
     * This uses kind 2, the callback branch.
     */
    constructor(callback: TextChangeCallback) : this(callback, 2)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        // kind must match the target's type, or the casts throw. Null text reaches the callback as
        // an empty string.
        when (kind) {
            // Any text, even whitespace, enables the button.
            0 -> (target as AbstractTextInputBinding).secondaryButton.isEnabled = !s.isNullOrEmpty()
            1 -> {
                val til = target as TextInputLayout
                til.u(!til.e1, false)
                if (til.k) til.n(s)
                if (til.a0) til.v(s)
            }
            else -> (target as (String) -> Unit).invoke(s?.toString().orEmpty())
        }
    }
}

// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers
// (talsano/micro/form/MicroFormFragment): a form's confirmation field (a tick box with its label,
// answering "true" or "false") and its security note (an icon and a disclaimer, no answer).
package fields

import android.content.Context
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import au.com.valbetec.R
import com.talsano.surveys.entities.views.AnswerableView
import com.talsano.surveys.entities.views.ValidationView
import validation.TextValidator

class ConfirmationFieldView(context: Context) : LinearLayout(context), AnswerableView, ValidationView {
    val container: LinearLayout = this
    val checkbox = CheckBox(context)
    val inputLabel = TextView(context)
    private var errorMessage: String? = null
    private var validator: TextValidator? = null

    init {
        setBackgroundResource(R.drawable.background_micro_field)
        addView(checkbox)
        addView(inputLabel)
        checkbox.setOnCheckedChangeListener { _, _ -> checkbox.error = null }
    }

    fun setInputLabel(text: String) { inputLabel.text = text }

    fun bindValidation(message: String, check: TextValidator) {
        errorMessage = message
        validator = check
    }

    override val answer: String get() = checkbox.isChecked.toString()

    override fun validate(): Boolean {
        val valid = validator?.invoke(answer) ?: true
        checkbox.error = if (valid) null else errorMessage
        return valid
    }
}

class SecurityInfoFieldView(context: Context) : LinearLayout(context) {
    val container: LinearLayout = this
    val icon = ImageView(context)
    val secureDisclaimer = TextView(context)

    init {
        setBackgroundResource(R.drawable.background_micro_field)
        icon.setImageResource(R.drawable.ic_micro_lock)
        addView(icon)
        addView(secureDisclaimer)
    }

    fun setDisclaimerLabel(text: String) { secureDisclaimer.text = text }
}

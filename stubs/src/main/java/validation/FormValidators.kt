// Stand-in for part of the in-app survey SDK (missing from the tree), written from its callers
// (talsano/micro/form/MicroFormFragment): the checks a form field's text is held to, and the error
// each field type shows.
package validation

import android.content.Context
import android.util.Patterns
import au.com.valbetec.R

typealias TextValidator = (String) -> Boolean

object FormValidators {
    /** A required confirmation: ticked (its answer is "true"). */
    val emptyTextValidator: TextValidator = { it == "true" }
    val trueFlagProvider: TextValidator = { true }
    val emailTextValidator: TextValidator = { Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches() }
    val alwaysValidTextValidator: TextValidator = { true }
    val nonEmptyTextValidator: TextValidator = { it.isNotBlank() }
    val nonBlankTextValidator: TextValidator = { it.isNotBlank() }
    /** A required field's quiet check: something typed. */
    val flagPassThrough: TextValidator = { it.isNotBlank() }

    fun errorMessage(context: Context, fieldType: String): String = context.getString(
        when (fieldType) {
            "email" -> R.string.talsano_validation_error_email
            "confirmation" -> R.string.talsano_validation_error_confirmation
            else -> R.string.talsano_validation_error_required
        }
    )
}

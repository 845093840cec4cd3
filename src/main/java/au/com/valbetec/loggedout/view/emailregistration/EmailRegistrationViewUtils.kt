package au.com.valbetec.loggedout.view.emailregistration

import android.view.View
import android.widget.TextView
import app.binding.TextInputWatcher
import au.com.valbetec.loggedout.view.PasswordRequirementsView
import com.google.android.material.textfield.TextInputEditText
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object EmailRegistrationViewUtils {
    /**
     * Half a second, passed to the animator as 500 ms.
     */
    private val animationDuration = 0.5.toDuration(DurationUnit.SECONDS)

    fun animateVisibility(
        view: View,
        show: Boolean
    ) {
        // Hiding fades to transparent and moves the view down 10 px before it is set to gone.
        // Showing restores full opacity and position.
        view.animate()
            .alpha(if (show) 1f else 0f)
            .translationY(if (show) 0f else 10f)
            .setDuration(animationDuration.inWholeMilliseconds)
            .setListener(FadeVisibilityListener(view, view, show, show))
            .start()
    }

    fun TextInputEditText.bindPasswordValidation(
        validator: PasswordValidator,
        requirementsView: PasswordRequirementsView
    ) {
        // Sets the starting visibility: shown when the field has focus or already holds text.
        animateVisibility(requirementsView, show = isFocused || length() > 0)
        // The R8-merged FocusChangeHandler's kind 2, written here: shown while focused, or after blur
        // while the field holds text; animated only when that changes.
        setOnFocusChangeListener { v, hasFocus ->
            val shouldShow = hasFocus || (v as TextView).length() > 0
            if ((requirementsView.visibility == View.VISIBLE) != shouldShow) animateVisibility(requirementsView, shouldShow)
        }
        // Validates any text already present. Null text is treated as empty.
        requirementsView.setRequirements(validator.validate(text?.toString() ?: ""))
        addTextChangedListener(TextInputWatcher(requirementsView, 1, validator))
    }
}

/** A short message under the form (the name and mobile forms' empty-field notice). */
fun androidx.fragment.app.Fragment.showSnackbar(message: CharSequence) =
    com.google.android.material.snackbar.Snackbar.make(requireView(), message, com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()

package app.util

import android.util.Patterns
import java.util.regex.Pattern

/**
 * The text patterns the form validators check against (written from the validators that use it:
 * app.form.validators.EmailValidator and EmailValidator2).
 */
object TextPatterns {

    val EMAIL: Pattern = Patterns.EMAIL_ADDRESS
}

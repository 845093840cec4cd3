/*
 * Checks that a dd/MM/yy birth date belongs to someone at least 18 years old. Empty input throws
 * EmptyDateOfBirthException, and text that does not parse, or a date too recent, throws
 * InvalidDateOfBirthException.
 */
package app.form.validators

import app.core.resetTime
import app.logging.LogTrees
import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.EmptyDateOfBirthException
import au.com.valbetec.arch.form.validators.InvalidDateOfBirthException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateOfBirthValidator : UpdateDispatcher<String>() {

    override fun dispatch(value: String) {
        if (value.isEmpty()) {
            throw EmptyDateOfBirthException
        }

        // Cut-off date: 18 years before today
        val date = Calendar.getInstance()
        date.resetTime()
        date.add(Calendar.YEAR, -18)
        // With the extra day and a strict before() check, a date of birth exactly 18 years before
        // today falls before the cut-off and passes, while one a day later equals the cut-off and
        // is rejected.
        date.add(Calendar.DAY_OF_MONTH, 1) // add extra for same day boundary

        val userDob = try {
            // "yy" takes two-digit years; they are placed within the 100 years before now.
            val twoDigitYearStart = Calendar.getInstance()
            twoDigitYearStart.add(Calendar.YEAR, -100)
            val parser = SimpleDateFormat("dd/MM/yy", Locale.getDefault())
            parser.set2DigitYearStart(twoDigitYearStart.time)
            parser.parse(value)
        } catch (e: ParseException) {
            LogTrees.errorWithCause(e, "Couldn't parse birth date")
            null
        }

        // A parse failure (null) and a date on or after the cut-off both end in the same
        // exception.
        if (userDob == null || !userDob.before(date.time)) {
            throw InvalidDateOfBirthException
        }
    }
}

/*
 * Checks a Medicare card expiry written as MM/yyyy or dd/MM/yyyy, choosing the pattern by length,
 * and throws InvalidMedicareCardDate when the text is empty or the date is earlier than now. A
 * month-only date passes for the whole of the current month. A date with a day must not fall on an
 * earlier day of the current year.
 */
package app.form.validators

import app.logging.LogTrees
import app.core.resetTime
import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.InvalidMedicareCardDate
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object MedicareCardDateValidator : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        when {

            t.isNotEmpty() -> {
                // Text longer than seven characters, the length of MM/yyyy, is taken to include a
                // day; for example, a 10-character input is parsed with dd/MM/yyyy.
                val includeDay = t.length > MONTH_YEAR_LENGTH
                val sdf = SimpleDateFormat(
                    if (includeDay) MEDICARE_CARD_EXPIRY_DAY else MEDICARE_CARD_EXPIRY,
                    Locale.getDefault()
                )
                val currentDate = Calendar.getInstance()
                currentDate.resetTime()
                val expiryDate = Calendar.getInstance()
                expiryDate.resetTime()
                try {
                    sdf.parse(t)?.let {
                        expiryDate.time = it
                    } ?: throw ParseException("", 0)
                } catch (ex: ParseException) {
                    LogTrees.errorWithCause(
                        ex,
                        "Error parsing drivers licence expiry date"
                    )
                }

                val expiryYear = expiryDate.get(Calendar.YEAR)
                val currentYear = currentDate.get(Calendar.YEAR)
                val expiryMonth = expiryDate.get(Calendar.MONTH)
                val currentMonth = currentDate.get(Calendar.MONTH)
                // These hold DAY_OF_YEAR values, which order correctly here because they are
                // compared only when the years match.
                val expiryDayOfMonth = expiryDate.get(Calendar.DAY_OF_YEAR)
                val currentDayOfMonth = currentDate.get(Calendar.DAY_OF_YEAR)

                // Checks run from coarse to fine: an earlier year fails, then an earlier month in
                // the same year, then an earlier day when a day was given.
                if (expiryYear < currentYear) {
                    throw InvalidMedicareCardDate
                } else if (expiryYear == currentYear && expiryMonth < currentMonth) {
                    throw InvalidMedicareCardDate
                } else if (includeDay && expiryYear == currentYear &&
                    expiryDayOfMonth < currentDayOfMonth
                ) {
                    throw InvalidMedicareCardDate
                }
            }
            else -> {
                throw InvalidMedicareCardDate
            }
        }
    }

    private const val MEDICARE_CARD_EXPIRY_DAY = "dd/MM/yyyy"
    private const val MEDICARE_CARD_EXPIRY = "MM/yyyy"
    private const val MONTH_YEAR_LENGTH = 7

}

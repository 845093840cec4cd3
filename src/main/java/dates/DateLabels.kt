package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The pattern of the budget start-date list ("Monday, 02 Mar"), which SelectedDateHandler parses back. */
const val DATE_LABEL_PATTERN = "EEEE, dd MMM"

/** This date as a start-date list label; null when it cannot be formatted. */
fun Date.toDateLabel(): String? = try {
    SimpleDateFormat(DATE_LABEL_PATTERN, Locale.getDefault()).format(this)
} catch (e: Exception) {
    null
}

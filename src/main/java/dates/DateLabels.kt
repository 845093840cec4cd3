package dates

import app.settings.AppSettings
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The pattern of the budget start-date list ("Monday, 02 Mar"), which SelectedDateHandler parses back. */
const val DATE_LABEL_PATTERN = "EEEE, dd MMM"

/**
 * This date as a start-date list label; null when it cannot be formatted. The label's day is kept
 * in the app's preferences under the label (yyyy-MM-dd): the budget save (BuildBudgetRequestAction)
 * reads the start date it sends there, by the label picked.
 */
fun Date.toDateLabel(): String? = try {
    SimpleDateFormat(DATE_LABEL_PATTERN, Locale.getDefault()).format(this).also {
        AppSettings.prefs.prefs.edit().putString(it, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(this)).apply()
    }
} catch (e: Exception) {
    null
}

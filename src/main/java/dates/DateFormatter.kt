package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the backend's dates ("yyyy-MM-dd", optionally followed by a time) as "dd MMM yyyy".
 */
object DateFormatter {
    private const val API_PATTERN = "yyyy-MM-dd"
    private const val DISPLAY_PATTERN = "dd MMM yyyy"

    /** A text that is not such a date is shown as it came. */
    @JvmStatic
    fun format(date: String?): String {
        if (date.isNullOrBlank()) return ""
        return try {
            val parsed = SimpleDateFormat(API_PATTERN, Locale.getDefault()).parse(date.take(API_PATTERN.length))
            formatDate(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    @JvmStatic
    fun formatDate(date: String?): String = format(date)

    /** The selected start date as the start-date list shows it. */
    @JvmStatic
    fun formatSelectedDate(date: Date): String = date.toDateLabel()!!

    /** A name as a title shows it: trimmed, its first letter a capital ("kim" gives "Kim"). */
    @JvmStatic
    fun formatName(name: String): String = name.trim().replaceFirstChar { it.titlecase() }

    @JvmStatic
    fun formatDate(date: Date?): String =
        if (date == null) "" else SimpleDateFormat(DISPLAY_PATTERN, Locale.getDefault()).format(date)

    /** [parseToMillis] as the pending PayTo card calls it: no time left when it is no date. */
    fun parseToMillis(date: String): Long = dates.parseToMillis(date) ?: 0L
}

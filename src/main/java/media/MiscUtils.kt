/*
 * Small shared helpers: integer codes mapped to names or numbers, string building, a preference
 * write and a calendar-to-map conversion.
 */
package media

import android.content.SharedPreferences
import android.os.Parcelable
import java.util.Calendar

/**
 * Shared helper functions.
 */
object MiscUtils {
    
    /**
     * Codes 1 to 5 map to names; any other code gives the four-letter string "null", not a null
     * reference.
     */
    fun maskModeName(value: Int): String = when (value) {
        1 -> "MERGE"
        2 -> "ADD"
        3 -> "SUBTRACT"
        4 -> "INTERSECT"
        5 -> "EXCLUDE_INTERSECTIONS"
        else -> "null"
    }
    
    fun layerTypeName(value: Int): String = when (value) {
        1 -> "PRE_COMP"
        2 -> "SOLID"
        3 -> "IMAGE"
        4 -> "NULL"
        5 -> "SHAPE"
        6 -> "TEXT"
        7 -> "UNKNOWN"
        else -> "null"
    }
    
    fun statusName0(value: Int): String = when (value) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }
    
    /**
     * A null name throws NullPointerException, and any name other than the two listed throws
     * IllegalArgumentException. "DEFAULT_APP_CHECK_TOKEN" gives 1 and "UNKNOWN_APP_CHECK_TOKEN"
     * gives 2.
     */
    fun parseTokenType0(value: String?): Int {
        if (value == null) {
            throw NullPointerException("Name is null")
        }
        if (value == "DEFAULT_APP_CHECK_TOKEN") {
            return 1
        }
        if (value != "UNKNOWN_APP_CHECK_TOKEN") {
            throw IllegalArgumentException(
                "No enum constant com.google.firebase.appcheck.internal.StorageHelper.TokenType." + value
            )
        }
        return 2
    }

    fun parseTokenType(value: String?): Int = parseTokenType0(value)
    
    /**
     * Only codes 4 and 5 give true, and codes outside 1 to 5 throw NullPointerException.
     */
    fun isAlphaType(value: Int): Boolean = when (value) {
        1 -> false
        2 -> false
        3 -> false
        4 -> true
        5 -> true
        else -> throw NullPointerException()
    }
    
    /**
     * Returns the code minus one, so 3 gives 2L; codes outside 1 to 5 throw.
     */
    fun typeToLong(value: Int): Long = when (value) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }
    
    fun typeToOrdinal(value: Int): Int = when (value) {
        1 -> 1
        2 -> 2
        else -> throw NullPointerException()
    }
    
    fun concatLong(other: String, i: Long): String = StringBuilder(other).append(i).toString()

    fun concat3(replacementText: String, replacedText: String, suffix: String): String =
        StringBuilder(replacementText).append(replacedText).append(suffix).toString()

    fun concat5(v1: String, v2: String, v3: String, v4: String, v5: String): String =
        StringBuilder(v1).append(v2).append(v3).append(v4).append(v5).toString()

    /**
     * Changes the caller's builder and returns all of its contents, not just the appended part.
     */
    @JvmStatic
    fun appendIntChar(
        builder: StringBuilder,
        value: Int,
        suffix: Char
    ): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    /**
     * Formats with only the first i arguments; if i exceeds the array size, copyOf pads the rest
     * with nulls.
     */
    fun formatArgs(args: Array<Any?>, i: Int, arg: String, expression: String): String =
        String.format(arg, *args.copyOf(i))

    fun putStringPref(editor: SharedPreferences.Editor, paramName: String, key: String, value: String) {
        // apply() writes the preference to disk asynchronously.
        editor.putString(key, value).apply()
    }

    /**
     * Throws ClassCastException for any non-null argument and returns normally for null.
     */
    fun rejectParcelable(parcelable: Parcelable?) {
        if (parcelable != null) {
            throw ClassCastException()
        }
    }

    /**
     * A calendar's date and time fields by name, as the JSON value writer writes a Calendar.
     */
    fun calendarToMap(calendar: Calendar): Map<String, Any?> = linkedMapOf(
        "year" to calendar.get(Calendar.YEAR),
        "month" to calendar.get(Calendar.MONTH),
        "dayOfMonth" to calendar.get(Calendar.DAY_OF_MONTH),
        "hourOfDay" to calendar.get(Calendar.HOUR_OF_DAY),
        "minute" to calendar.get(Calendar.MINUTE),
        "second" to calendar.get(Calendar.SECOND)
    )
}

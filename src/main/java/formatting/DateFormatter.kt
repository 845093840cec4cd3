package formatting

import au.com.valbetec.data.model.PersonName

/** Formats a first name as the greeting label shows it: each word title-cased. */
object DateFormatter {
    @JvmStatic
    fun format(firstName: String): String = PersonName(firstName, "").formattedFirstName
}

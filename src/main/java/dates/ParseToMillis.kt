package dates

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId

/**
 * The milliseconds from now until the backend's date [date] (an instant, a date-time with or without
 * its offset, or a day's start): what the PayTo countdowns run for. Null when it is no such date.
 */
fun parseToMillis(date: String): Long? {
    val zone = ZoneId.systemDefault()
    val instant = runCatching { OffsetDateTime.parse(date).toInstant() }
        .recoverCatching { LocalDateTime.parse(date).atZone(zone).toInstant() }
        .recoverCatching { LocalDate.parse(date).atStartOfDay(zone).toInstant() }
        .getOrNull() ?: return null
    return instant.toEpochMilli() - Instant.now().toEpochMilli()
}

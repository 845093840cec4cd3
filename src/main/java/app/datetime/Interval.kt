package app.datetime

import org.joda.time.ReadableDuration
import org.joda.time.ReadableInstant
import org.joda.time.base.BaseDuration

/**
 * The time from [start] to [end] (joda-time's duration between two instants; a null one is now):
 * the personal-loan card's time left and how long ago an application ended (LoanStateMapper).
 * Written from its callers.
 */
class Interval(start: ReadableInstant?, end: ReadableInstant?) : BaseDuration(start, end) {
    /** How many whole [period]s the interval spans. */
    fun amountIn(period: ReadableDuration): Long = millis / period.millis
}

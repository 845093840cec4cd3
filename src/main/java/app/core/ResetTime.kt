package app.core

import java.util.Calendar

/** Sets the time of day to midnight, so dates compare by day (the Medicare card's expiry check). */
fun Calendar.resetTime() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

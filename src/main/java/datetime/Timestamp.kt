package datetime

import org.joda.time.Chronology
import org.joda.time.ReadableDuration
import org.joda.time.base.AbstractInstant
import org.joda.time.chrono.ISOChronology

/**
 * A point in time as the Flutter module sends one in a loan application (LoanApplicationDetail's
 * dates); written from that model and the personal-loan card, which print it and add durations to it.
 */
class Timestamp(val seconds: Long = 0, val nanoseconds: Int = 0) : AbstractInstant() {
    override fun getMillis(): Long = seconds * 1000 + nanoseconds / 1_000_000
    override fun getChronology(): Chronology = ISOChronology.getInstance()
    operator fun plus(duration: ReadableDuration) = ofMillis(millis + duration.millis)

    companion object {
        fun ofMillis(millis: Long) = Timestamp(Math.floorDiv(millis, 1000L), (Math.floorMod(millis, 1000L) * 1_000_000).toInt())
        fun now() = ofMillis(System.currentTimeMillis())
    }
}

package app.lending.dashboard

import org.joda.time.Duration

/**
 * threeDays and threeDaysPeriod hold equal values; changing one leaves the other unchanged.
 */
val threeDays: Duration = Duration.standardDays(3)
val oneDay = Duration.standardDays(1)
val twoDays = Duration.standardDays(2)
val threeDaysPeriod = Duration.standardDays(3)

/** The personal-loan card's times (LoanStateMapper), the durations above in the order they are declared. */
object ActiveEvent {
    val startedOffset = threeDays
    val approvedOffset = oneDay
    val rejectedPeriod = twoDays
    val expiredPeriod = threeDaysPeriod
}

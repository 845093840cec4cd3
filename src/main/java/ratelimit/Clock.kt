package ratelimit

import org.joda.time.Instant

/**
 * Tells the current instant (written from its implementation, au.com.valbetec.InstantProvider, and
 * the login rate limit that reads it).
 */
fun interface Clock {
    operator fun invoke(): Instant
}

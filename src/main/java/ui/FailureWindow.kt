/*
 * Collects exceptions over a time window measured with elapsedRealtime and throws them together
 * once the window closes.
 */
package ui

import android.os.SystemClock
import clock.ClockProvider

class FailureWindow {
  var timeoutMillis: Long = 0
  var deadlineMillis: Long = -1L
  var exceptions: Any? = null

  constructor(timeoutMillis: Long, deadlineMillis: Long, whiteListedOems: Set<*>) {
    this.timeoutMillis = timeoutMillis
    this.deadlineMillis = deadlineMillis
    exceptions = whiteListedOems
  }

  constructor() {
    exceptions = ClockProvider(7)
  }

  constructor(variant: Int) {
    timeoutMillis = 100L
    deadlineMillis = 0L
    exceptions = null
  }

  /**
   * Example with timeoutMillis 100: a first exception at 1000 ms sets the deadline to 1100. One at
   * 1050 returns and is not kept. One at 1120 is added as suppressed to the first, which is then
   * thrown, and the slot is cleared. The identity check stops a lone exception from being added to
   * itself when the deadline has already passed.
   */
  fun record(exception: Exception) {
    val now = SystemClock.elapsedRealtime()
    if ((exceptions as Exception?) == null) {
      exceptions = exception
      deadlineMillis = now + timeoutMillis
    }

    if (now >= deadlineMillis) {
      if (exceptions !== exception) {
        (exceptions as Exception).addSuppressed(exception)
      }
      val res = exceptions
      exceptions = null
      throw res as Throwable
    }
  }
}

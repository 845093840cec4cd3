/*
 * Switches to the main dispatcher, runs an empty block and returns Unit.
 */
package otp.resend

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun backgroundTask() =
  withContext(Dispatchers.Main) {
  }

/*
 * Switches to the main dispatcher with an empty block and returns Unit. Neither argument is read.
 */
package otp.resend

import app.bridge2.FormState
import app.bridge2.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun forwardRequest(repository: FormState, callback: ResultCallback) =
  withContext(Dispatchers.Main) {
  }

/*
 * Runs sendArguments on the main dispatcher, so the form data is posted as a SendEvent and the
 * callback receives true.
 */
package otp.resend

import app.bridge2.FormState
import app.bridge2.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processEvent(repository: FormState, callback: ResultCallback) =
  withContext(Dispatchers.Main) {
    sendArguments(repository, callback)
  }

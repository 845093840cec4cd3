/*
 * Runs sendPluginData on the main dispatcher, so the form data is posted as LaunchIntercomArgs and
 * the callback receives true.
 */
package otp.resend

import app.bridge2.FormState
import app.bridge2.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun processLogin(repository: FormState, callback: ResultCallback) =
  withContext(Dispatchers.Main) {
    sendPluginData(repository, callback)
  }

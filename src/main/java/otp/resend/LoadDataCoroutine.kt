/*
 * Reports the fixed string "nothing" to the callback on the main dispatcher.
 */
package otp.resend

import app.bridge2.onResult
import app.bridge2.ResultCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadData(callback: ResultCallback) =
  withContext(Dispatchers.Main) {
    callback.onResult("nothing")
  }
